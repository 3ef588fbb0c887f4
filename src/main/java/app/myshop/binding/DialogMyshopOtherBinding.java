/*
 * Holds typed references to the views of the dialog_myshop_other layout: a ConstraintLayout root
 * with a close icon, a RecyclerView, a title and a divider view. The inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required child by ID and either returns
 * a filled binding or throws, naming the first ID it could not find. Callers then reach the views
 * through the final fields and getRoot.
 */
package app.myshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrara.perfer.R;

import androidx.viewbinding.ViewBindings;

public final class DialogMyshopOtherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * This is the same object as root: bind casts the one root view for this field and again for
     * root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvOther;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    public DialogMyshopOtherBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivClose, @NonNull RecyclerView rvOther, @NonNull TextView tvTitle, @NonNull View viewLine) {
        this.root = rootView;
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.rvOther = rvOther;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    public static DialogMyshopOtherBinding bind(@NonNull View rootView) {
        int id;
        // This cast runs before any child lookup, so a root that is not a ConstraintLayout fails
        // with ClassCastException rather than with the missing-view exception.
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // Leaving this block early means a required child view is missing.
        missingId: {
            // id is set again before each lookup, so after a break it holds the ID of the child
            // that was absent.
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_other;
            RecyclerView rvOther = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvOther == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new DialogMyshopOtherBinding((ConstraintLayout) rootView, rootLayout, ivClose, rvOther,
                    tvTitle, viewLine);
        }
        // Only a break reaches this line. The message adds the full resource name of the missing
        // child, for example the name for iv_close when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogMyshopOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMyshopOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the layout's own root. When
        // attachToParent is true the root is added to parent afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_myshop_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
