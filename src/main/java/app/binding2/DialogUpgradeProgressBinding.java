/*
 * Gives typed access to the upgrade-progress dialog's views after one ID lookup each. Both inflate
 * overloads inflate dialog_upgrade_progress and feed the result to bind. bind finds the three
 * required children and throws NullPointerException naming the first absent one. It then wraps the
 * root as the ConstraintLayout that getRoot returns.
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

import com.jalrara.app.ui.widget.DownloadProgressBar;
import com.jalrara.wdlife.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for dialog_upgrade_progress: the root, the run-in-background button, the circular
 * progress view and the title.
 */
public final class DialogUpgradeProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView btnBackground;

    /**
     * A custom widget type; a view of another class under progress_bar makes bind throw
     * ClassCastException when the lookup result is assigned here.
     */
    @NonNull
    public final DownloadProgressBar progressBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores whatever it is given without checks; bind is the path that guarantees all four views
     * are present.
     */
    public DialogUpgradeProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnBackground, @NonNull DownloadProgressBar progressBar,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBackground = btnBackground;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater builds no LayoutParams for the root, so its layout_
        // attributes in XML have no effect here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_upgrade_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new view whether or not it was attached, so a missing ID throws after
        // an attach has already happened.
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeProgressBinding bind(@NonNull View rootView) {
        // IDs are checked in order btn_background, progress_bar, tv_title. id holds the last one
        // tried, so the exception names the first missing view.
        int id = R.id.btn_background;
        missingId: {
            TextView btnBackground = ViewBindings.findChildViewById(rootView, id);
            if (btnBackground == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            DownloadProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new DialogUpgradeProgressBinding((ConstraintLayout) rootView, btnBackground,
                    progressBar, tvTitle);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
