/*
 * Gives typed access to the upgrade dialog's two buttons and two text views. The inflate overloads
 * inflate dialog_upgrade, optionally add it to a parent, and pass it to bind. bind looks up four
 * IDs in a set order and throws NullPointerException naming the first that is absent. It also
 * casts the root to the ConstraintLayout that getRoot returns.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrara.wdlife.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for dialog_upgrade: the root, the keep-version and upgrade buttons, the update notes and
 * the official-channel link.
 */
public final class UpgradeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnDisagree;

    @NonNull
    public final TextView btnUpgrade;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvUpgradeOfficialChannel;

    /**
     * No checks here; instances built through bind have all four views present.
     */
    public UpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDisagree,
            @NonNull TextView btnUpgrade, @NonNull TextView tvContent,
            @NonNull TextView tvUpgradeOfficialChannel) {
        this.rootView = rootView;
        this.btnDisagree = btnDisagree;
        this.btnUpgrade = btnUpgrade;
        this.tvContent = tvContent;
        this.tvUpgradeOfficialChannel = tvUpgradeOfficialChannel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach, so the root element's layout_ attributes
        // are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The ID check happens only after inflating and any attach, so a layout lacking a view is
        // still added to parent before the exception.
        return bind(root);
    }

    /**
     * Only the first missing ID is reported. With both tv_content and tv_upgrade_official_channel
     * absent, the message names tv_content and the last lookup never runs. A child of the wrong
     * class under any of these IDs fails the assignment with ClassCastException instead.
     */
    @NonNull
    public static UpgradeBinding bind(@NonNull View rootView) {
        // IDs are checked in order btn_disagree, btn_upgrade, tv_content,
        // tv_upgrade_official_channel. id holds the last one tried, so the exception names the
        // first missing view.
        int id = R.id.btn_disagree;
        missingId: {
            TextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
            if (btnDisagree == null) {
                break missingId;
            }

            id = R.id.btn_upgrade;
            TextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_upgrade_official_channel;
            TextView tvUpgradeOfficialChannel = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgradeOfficialChannel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new UpgradeBinding((ConstraintLayout) rootView, btnDisagree, btnUpgrade,
                    tvContent, tvUpgradeOfficialChannel);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
