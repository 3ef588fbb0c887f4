/*
 * View binding for the dialog_privacy layout: inflate loads it, and bind collects two text
 * buttons, an icon image, a DialogContentTextView body and a title under a ConstraintLayout root.
 * Lookups run in field order, and the first missing view ends binding with a NullPointerException
 * naming it. The container field is not looked up by ID but is the root view itself, so container
 * and rootView reference the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.widget.DialogContentTextView;
import com.jalrara.wdlife.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPrivacyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAgree;

    @NonNull
    public final TextView btnDisagree;

    /**
     * Same object as rootView; bind fills it by casting the root rather than by a child lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView sdvIcon;

    @NonNull
    public final DialogContentTextView tvDialogContent;

    @NonNull
    public final TextView tvDialogTitle;

    public DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgree,
            @NonNull TextView btnDisagree, @NonNull ConstraintLayout container,
            @NonNull ImageView sdvIcon, @NonNull DialogContentTextView tvDialogContent,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.container = container;
        this.sdvIcon = sdvIcon;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the layout root as the return value; attachToParent is then
        // honoured by addView.
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyBinding bind(@NonNull View rootView) {
        int id = R.id.btn_agree;
        // Breaking out skips the constructor and reaches the throw with id set to the view that
        // failed.
        missingId: {
            TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btn_disagree;
            TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
            if (btnDisagree == null) {
                break missingId;
            }

            // There is no findChildViewById call here, so container can never trigger the
            // missing-view error; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.sdv_icon;
            ImageView sdvIcon = ViewBindings.findChildViewById(rootView, id);
            if (sdvIcon == null) {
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

            return new DialogPrivacyBinding((ConstraintLayout) rootView, btnAgree, btnDisagree,
                    container, sdvIcon, tvDialogContent, tvDialogTitle);
        }
        // e.g. when sdv_icon is absent the lookup stops there, tv_dialog_content and
        // tv_dialog_title are never searched, and the message carries sdv_icon's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
