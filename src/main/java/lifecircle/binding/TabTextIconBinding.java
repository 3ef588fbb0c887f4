/*
 * Wraps the layout_tab_text_icon layout in a typed holder for one tab: an ImageView, a TextView
 * name and a BLView indicator under a ConstraintLayout root. inflate produces the view tree and
 * calls bind. bind resolves iv_tab, tab_name and view_indicator in that order and throws, naming
 * the id, for the first one absent. Callers change the tab through these fields and add getRoot to
 * their container.
 */
package lifecircle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;
import com.jalrara.lifecircle.R;

import androidx.viewbinding.ViewBindings;

public final class TabTextIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final TextView tabName;

  /**
   * Typed as BLView, so the view under view_indicator must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final BLView viewIndicator;

  public TabTextIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTab,
      @NonNull TextView tabName, @NonNull BLView viewIndicator) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.tabName = tabName;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, which bind searches and casts.
    View root = inflater.inflate(R.layout.layout_tab_text_icon, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextIconBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the first missing view is reported by name below.
    int id;
    missingId: {
      // Checked first, so iv_tab is reported if it and later ids are all missing.
      id = R.id.iv_tab;
      ImageView ivTab = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      // The cast happens before the null check, but a null result casts cleanly and still reaches
      // the break.
      BLView viewIndicator = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // here.
      return new TabTextIconBinding((ConstraintLayout) rootView, ivTab, tabName, viewIndicator);
    }
    // For example, a layout lacking only tab_name leaves id at R.id.tab_name, and the message ends
    // with "<package>:id/tab_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
