/*
 * Binds the item_cms_cube layout, whose root is itself a CmsCubeView and has no child views to
 * look up. inflate creates the view and passes it to bind, which checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrara.home.R;
import com.jalrara.home.widget.CmsCubeView;

public final class CmsCubeBinding implements ViewBinding {
  @NonNull
  public final CmsCubeView rootView;

  public CmsCubeBinding(@NonNull CmsCubeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CmsCubeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsCubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsCubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.item_cms_cube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsCubeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new CmsCubeBinding((CmsCubeView) rootView);
  }
}
