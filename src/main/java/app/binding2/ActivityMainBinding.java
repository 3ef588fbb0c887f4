/*
 * View binding for the activity_main layout: inflate loads the layout and passes its root to bind,
 * which looks up five required child views by ID and stores them with the LinearLayout root in
 * final fields. Lookups run in a fixed order and stop at the first missing view, which is reported
 * by resource name through a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrara.app.ui.widget.BottomNavigationView;
import com.jalrara.baselibs.widget.CenterTextView;
import com.jalrara.wdlife.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout flShopCart;

    @NonNull
    public final ImageView ivNewUserWelfare;

    @NonNull
    public final CenterTextView tvShopCartCount;

    public ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout container,
            @NonNull FrameLayout flShopCart, @NonNull ImageView ivNewUserWelfare,
            @NonNull CenterTextView tvShopCartCount) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.flShopCart = flShopCart;
        this.ivNewUserWelfare = ivNewUserWelfare;
        this.tvShopCartCount = tvShopCartCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument to inflate stays false so that inflate returns the layout's own root
        // rather than the parent; the parent, when given, only supplies layout params, and
        // attachment happens through addView below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the exception below can name
        // exactly the view that was missing.
        int id = R.id.bottom_navigation;
        // Each failed lookup breaks out of this labelled block, skipping the constructor and
        // falling through to the throw; only a complete set of five views reaches the return.
        missingId: {
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fl_shop_cart;
            FrameLayout flShopCart = ViewBindings.findChildViewById(rootView, id);
            if (flShopCart == null) {
                break missingId;
            }

            id = R.id.iv_new_user_welfare;
            ImageView ivNewUserWelfare = ViewBindings.findChildViewById(rootView, id);
            if (ivNewUserWelfare == null) {
                break missingId;
            }

            id = R.id.tv_shop_cart_count;
            CenterTextView tvShopCartCount = ViewBindings.findChildViewById(rootView, id);
            if (tvShopCartCount == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here.
            return new ActivityMainBinding((LinearLayout) rootView, bottomNavigation, container,
                    flShopCart, ivNewUserWelfare, tvShopCartCount);
        }
        // Reached only through break, e.g. if fl_shop_cart is absent, the message ends with its
        // full resource name and the two later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
