/*
 * Gives typed access to the views of dialog_common_center, a centred dialog with an icon, a title,
 * a content view and several text buttons. Some of those views are collected by a constraint Group
 * named groupDouble. Each inflate overload inflates the resource and ends in bind, which looks up
 * all eight children by id and throws if any is missing. The root ConstraintLayout is stored
 * twice, in rootVew and rootAlias, and getRoot hands it to callers such as a dialog setting its
 * content view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.R;
import com.jalrara.baselibs.widget.DialogContentTextView;
import androidx.viewbinding.ViewBindings;

public final class DialogCommonCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootVew;

  /**
   * The same object as rootVew: bind passes the root for both constructor arguments, so either
   * field reaches the dialog's top-level layout.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  /**
   * A ConstraintLayout Group, so a visibility change made on it is applied to every view the
   * layout lists under it.
   */
  @NonNull
  public final Group groupDouble;

  @NonNull
  public final ImageView sdvIcon;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final DialogContentTextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  public DialogCommonCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias, @NonNull Group groupDouble,
      @NonNull ImageView sdvIcon, @NonNull TextView tvClose, @NonNull TextView tvConfirm,
      @NonNull DialogContentTextView tvDialogContent, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootVew = rootView;
    this.rootAlias = rootAlias;
    this.groupDouble = groupDouble;
    this.sdvIcon = sdvIcon;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootVew;
  }

  @NonNull
  public static DialogCommonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters, so the caller decides
    // where the dialog content goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching is requested, so that addView below does the
    // attaching and bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_common_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Eight lookups run in field order, and the first one that returns null ends the block. For
    // example, if group_double and sdv_icon exist but tv_close does not, id is left as
    // R.id.tv_close and the five later lookups are skipped.
    missingId: {
      // Casting here fails with ClassCastException before any lookup if the view given to bind is
      // not a ConstraintLayout.
      ConstraintLayout rootVew = (ConstraintLayout) rootView;

      id = R.id.group_double;
      Group groupDouble = ViewBindings.findChildViewById(rootView, id);
      if (groupDouble == null) {
        break missingId;
      }

      id = R.id.sdv_icon;
      ImageView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      DialogContentTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      return new DialogCommonCenterBinding((ConstraintLayout) rootView, rootVew, groupDouble,
          sdvIcon, tvClose, tvConfirm, tvDialogContent, tvDialogTitle, tvNegative, tvPositive);
    }
    // Reached only by a break; the resource name of the view that was not found goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
