/*
 * Binds the fragment_my_shop layout. Its ConstraintLayout root holds a search container with a
 * scrolling marquee, a load-status view, a tab strip, a ViewPager2 and several plain background
 * views. inflate passes the new root to bind, which resolves eight children in a fixed order. bind
 * either builds the binding from them or throws for the first child that is absent. After that,
 * the public final fields give direct access without further lookups, and getRoot returns the view
 * that the fragment shows.
 */
package app.myshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sunfusheng.marqueeview.MarqueeView;
import com.jalrara.baselibs.widget.LoadStatusView;
import com.jalrara.baselibs.widget.tablayout.CommonTabLayout;
import com.jalrara.perfer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyShopBinding implements ViewBinding {
    /**
     * This is the root of the inflated layout. bind only casts it, so it is never searched for by
     * ID.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout flMyShopSearch;

    @NonNull
    public final View homeTitleBarBgView;

    @NonNull
    public final LoadStatusView loadStatusView;

    @NonNull
    public final MarqueeView marqueeViewSearchBox;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final View viewBtm;

    @NonNull
    public final View viewGradient;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentMyShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flMyShopSearch, @NonNull View homeTitleBarBgView,
            @NonNull LoadStatusView loadStatusView, @NonNull MarqueeView marqueeViewSearchBox,
            @NonNull CommonTabLayout tabLayout, @NonNull View viewBtm, @NonNull View viewGradient,
            @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.flMyShopSearch = flMyShopSearch;
        this.homeTitleBarBgView = homeTitleBarBgView;
        this.loadStatusView = loadStatusView;
        this.marqueeViewSearchBox = marqueeViewSearchBox;
        this.tabLayout = tabLayout;
        this.viewBtm = viewBtm;
        this.viewGradient = viewGradient;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMyShopBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so that the exception after the block can name it.
        int id;
        // Leaving this block early means a required child view is missing.
        missingId: {
            // Lookups run in the order of the constructor parameters. If both load_status_view and
            // tab_layout are absent, only load_status_view is reported, because the first break
            // ends the block.
            id = R.id.fl_my_shop_search;
            FrameLayout flMyShopSearch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flMyShopSearch == null) {
                break missingId;
            }

            id = R.id.home_title_bar_bg_view;
            View homeTitleBarBgView = ViewBindings.findChildViewById(rootView, id);
            if (homeTitleBarBgView == null) {
                break missingId;
            }

            id = R.id.load_status_view;
            // The cast to the library view type needs the layout to declare that class at this ID.
            // Any other type fails with ClassCastException, not with the missing-view error.
            LoadStatusView loadStatusView = (LoadStatusView) ViewBindings.findChildViewById(rootView, id);
            if (loadStatusView == null) {
                break missingId;
            }

            id = R.id.marquee_view_search_box;
            MarqueeView marqueeViewSearchBox = (MarqueeView) ViewBindings.findChildViewById(rootView, id);
            if (marqueeViewSearchBox == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_btm;
            View viewBtm = ViewBindings.findChildViewById(rootView, id);
            if (viewBtm == null) {
                break missingId;
            }

            id = R.id.view_gradient;
            View viewGradient = ViewBindings.findChildViewById(rootView, id);
            if (viewGradient == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only here, after all children are found, so a wrong root type shows
            // up only when every child is present.
            return new FragmentMyShopBinding((ConstraintLayout) rootView, flMyShopSearch, homeTitleBarBgView,
                    loadStatusView, marqueeViewSearchBox, tabLayout, viewBtm, viewGradient, viewPager);
        }
        // Only a break reaches this line, since the block otherwise returns.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentMyShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater and adding the view by hand keeps the returned view as the
        // layout root rather than the parent. This way bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_my_shop, parent, false);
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
