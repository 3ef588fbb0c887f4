/*
 * Keeps a widget's expanded flag and an expanded-component ID hint, saves them to a Bundle and
 * reads them back. When a restored state is expanded, it tells a parent CoordinatorLayout that
 * this view changed so dependent views can react.
 */
package expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

/**
 * Helper class for the {@link ExpandableWidget}.
 */
public final class ExpandableHelper {

  @NonNull public final View view;

  public boolean expanded = false;
  @IdRes public int expandedComponentIdHint = 0;

  public ExpandableHelper(ExpandableWidget expandableWidget) {
    // Throws ClassCastException if the widget is not a View.
    this.view = (View) expandableWidget;
  }

  /**
   * Does nothing unless the direct parent is a CoordinatorLayout; the expanded flag is not changed
   * here.
   */
  public final void collapseInParent() {
    ViewParent viewParent = view.getParent();
    if (viewParent instanceof CoordinatorLayout) {
      // Pass this view to the parent CoordinatorLayout.
      ((CoordinatorLayout) viewParent).dispatchDependentViewsChanged(view);
    }
  }

  /**
   * Restores the expanded state from a {@link Bundle}.
   */
  public void restoreState(@NonNull Bundle bundle) {
    // Missing keys fall back to collapsed and a hint of 0; the key strings must match those
    // written by saveState.
    expanded = bundle.getBoolean("expanded", false);
    expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
    if (expanded) {
      collapseInParent();
    }
  }

  /**
   * Saves the expanded state in a newly created {@link Bundle}.
   */
  @NonNull
  public Bundle saveState() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return bundle;
  }

  @IdRes
  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }

}
