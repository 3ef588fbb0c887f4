/*
 * Gives typed access to the views of layout_common_tab_layout_tab, a tab made of a name, an icon,
 * a full-size image and a tag area holding an image and a FlatTextView. Either inflate overload
 * inflates the resource and passes the root to bind. bind looks up each required child by id and
 * throws if one is absent. bind can also be called on a view already inflated from this layout.
 * The root ConstraintLayout is stored in both rootVew and rootAlias, and getRoot returns it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.R;
import com.jalrara.baselibs.widget.FlatTextView;
import androidx.viewbinding.ViewBindings;

public final class CommonTabLayoutTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootVew;

  /**
   * Refers to the same ConstraintLayout object as rootVew, because bind passes the root view for
   * both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final FlatTextView tvTag;

  public CommonTabLayoutTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias, @NonNull ConstraintLayout clTag,
      @NonNull ImageView ivFull, @NonNull ImageView ivTabIcon, @NonNull ImageView ivTag,
      @NonNull TextView tvTabName, @NonNull FlatTextView tvTag) {
    this.rootVew = rootView;
    this.rootAlias = rootAlias;
    this.clTag = clTag;
    this.ivFull = ivFull;
    this.ivTabIcon = ivTabIcon;
    this.ivTag = ivTag;
    this.tvTabName = tvTabName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootVew;
  }

  @NonNull
  public static CommonTabLayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTabLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so parent only supplies layout parameters for the root;
    // attaching is done below only when attachToParent is true, and a null parent with true fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_common_tab_layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTabLayoutTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and id keeps the id of the latest lookup. If cl_tag is found but
    // iv_full is not, the break leaves id as R.id.iv_full, the message names that view, and the
    // later views are never searched.
    missingId: {
      ConstraintLayout rootVew = (ConstraintLayout) rootView;

      id = R.id.cl_tag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      FlatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new CommonTabLayoutTabBinding((ConstraintLayout) rootView, rootVew, clTag, ivFull,
          ivTabIcon, ivTag, tvTabName, tvTag);
    }
    // Only reached through a break, so id names the first required view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
