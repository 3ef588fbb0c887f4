/*
 * View binding for the dialog_privacy_upgrade layout, rooted at a BLConstraintLayout and holding
 * agree and disagree text buttons, a privacy checkbox, and content, title and privacy text views.
 * bind resolves the six children in declaration order and stops at the first absent one with a
 * NullPointerException naming its resource. container is taken from the root itself rather than
 * from a lookup, so it always refers to the same object as rootView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.jalrara.wdlife.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPrivacyUpgradeBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;

    @NonNull
    public final TextView btnAgree;

    @NonNull
    public final TextView btnDisagree;

    @NonNull
    public final CheckBox checkboxPrivacy;

    /**
     * Refers to the same BLConstraintLayout as rootView.
     */
    @NonNull
    public final BLConstraintLayout container;

    @NonNull
    public final TextView tvDialogContent;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvPrivacy;

    public DialogPrivacyUpgradeBinding(@NonNull BLConstraintLayout rootView,
            @NonNull TextView btnAgree, @NonNull TextView btnDisagree,
            @NonNull CheckBox checkboxPrivacy, @NonNull BLConstraintLayout container,
            @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle,
            @NonNull TextView tvPrivacy) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnDisagree = btnDisagree;
        this.checkboxPrivacy = checkboxPrivacy;
        this.container = container;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
        this.tvPrivacy = tvPrivacy;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false as the attach argument makes inflate return the layout's own root, so bind
        // receives the BLConstraintLayout; the optional parent only contributes layout params
        // until addView below.
        View root = inflater.inflate(R.layout.dialog_privacy_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPrivacyUpgradeBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, which is what the error message reports.
        int id = R.id.btn_agree;
        // Every failed lookup leaves this block through break; control reaches the return only
        // when all six views are found.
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

            id = R.id.checkbox_privacy;
            CheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (checkboxPrivacy == null) {
                break missingId;
            }

            // Assigned from the root instead of by ID, between the checkbox and content lookups,
            // so it never causes a break; a root of another type throws ClassCastException.
            BLConstraintLayout container = (BLConstraintLayout) rootView;

            id = R.id.tv_dialog_content;
            TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            return new DialogPrivacyUpgradeBinding((BLConstraintLayout) rootView, btnAgree, btnDisagree,
                    checkboxPrivacy, container, tvDialogContent, tvDialogTitle, tvPrivacy);
        }
        // e.g. a layout lacking checkbox_privacy but containing everything else fails at the third
        // lookup, and the message names checkbox_privacy's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
