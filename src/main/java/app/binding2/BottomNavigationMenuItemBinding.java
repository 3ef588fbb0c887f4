/*
 * Gives typed references to a bottom-navigation item's icon, LottieAnimationView and name label.
 * inflate merges the layout's children into the parent and binds against that parent, so getRoot
 * returns the parent. bind searches the given view's subtree for each required ID and throws
 * NullPointerException naming the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrara.wdlife.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_bottom_navigation_menu, a {@code <merge>} layout: its views are inflated
 * straight into the parent (BottomNavigationMenuView), which is also the root here. A merge layout
 * cannot be inflated without a parent, so there is no inflate(LayoutInflater) and no attach flag.
 */
public final class BottomNavigationMenuItemBinding implements ViewBinding {
    /**
     * No cast is applied to this field, so bind accepts a root of any view type provided its
     * subtree holds the three IDs.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView tvName;

    /**
     * Public and unchecked; only bind verifies that each view exists before calling it.
     */
    public BottomNavigationMenuItemBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
            @NonNull LottieAnimationView lottieView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.lottieView = lottieView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // <merge> needs a parent to inflate into; the children are always attached to it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, LayoutInflater attaches the merged children
        // and returns the parent itself, which is why the result is not kept.
        inflater.inflate(R.layout.item_bottom_navigation_menu, parent);
        return bind(parent);
    }

    /**
     * Each lookup's result is cast to its field's type on assignment, so a view of the wrong class
     * under one of these IDs throws ClassCastException rather than the missing-view
     * NullPointerException.
     */
    @NonNull
    public static BottomNavigationMenuItemBinding bind(@NonNull View rootView) {
        // IDs are checked in order iv_icon, lottie_view, tv_name. id holds the last one tried, so
        // the exception names the first missing view.
        int id = R.id.iv_icon;
        missingId: {
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is the parent the merge layout was inflated into, kept as a plain View.
            return new BottomNavigationMenuItemBinding(rootView, ivIcon, lottieView, tvName);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
