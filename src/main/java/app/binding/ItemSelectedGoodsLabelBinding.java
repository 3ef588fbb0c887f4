/*
 * Binds the item_selected_goods_label layout, whose root is itself a CenterTextView, so no child
 * lookup takes place. bind casts the given view and stores it twice, as root and as text, so in
 * any binding built by bind the two fields refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.widget.CenterTextView;
import com.jalrara.home.R;

public final class ItemSelectedGoodsLabelBinding implements ViewBinding {
  @NonNull
  public final CenterTextView root;

  @NonNull
  public final CenterTextView text;

  public ItemSelectedGoodsLabelBinding(@NonNull CenterTextView root,
      @NonNull CenterTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public CenterTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectedGoodsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedGoodsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected_goods_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedGoodsLabelBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail at once with the message rootView. The
    // @NonNull annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CenterTextView throws ClassCastException here.
    CenterTextView text = (CenterTextView) rootView;
    return new ItemSelectedGoodsLabelBinding((CenterTextView) rootView, text);
  }
}
