/*
 * Binds the fragment_myshop_reccommed layout. Its WoodySwipeRefreshLayout root holds two
 * ConstraintLayout sections with background images, three NoScrollRecyclerView lists, a goods
 * RecyclerView and two Space views. inflate produces the tree without attaching it and hands it to
 * bind, which resolves ten children by ID in a fixed order. If all of them exist, bind builds the
 * binding and uses the root for both root and swipeRefresh. Otherwise it throws with the resource
 * name of the first missing child.
 */
package app.myshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.widget.NoScrollRecyclerView;
import com.jalrara.baselibs.widget.WoodySwipeRefreshLayout;
import com.jalrara.perfer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyshopRecommendedBinding implements ViewBinding {
    /**
     * This is the same object as swipeRefresh, and getRoot returns this field.
     */
    @NonNull
    public final WoodySwipeRefreshLayout root;

    @NonNull
    public final ConstraintLayout clExplosiveAct;

    @NonNull
    public final ConstraintLayout clHomeMust;

    @NonNull
    public final ImageView ivActBg;

    @NonNull
    public final ImageView ivHomeBg;

    /**
     * Unlike rvGoods, this is typed as NoScrollRecyclerView, so the cast in bind needs that class
     * at rv_explosive_activity.
     */
    @NonNull
    public final NoScrollRecyclerView rvExplosiveActivity;

    @NonNull
    public final RecyclerView rvGoods;

    @NonNull
    public final NoScrollRecyclerView rvHomeMust;

    @NonNull
    public final NoScrollRecyclerView rvMenus;

    @NonNull
    public final Space space1;

    @NonNull
    public final Space space2;

    @NonNull
    public final WoodySwipeRefreshLayout swipeRefresh;

    public FragmentMyshopRecommendedBinding(@NonNull WoodySwipeRefreshLayout rootView,
            @NonNull ConstraintLayout clExplosiveAct, @NonNull ConstraintLayout clHomeMust,
            @NonNull ImageView ivActBg, @NonNull ImageView ivHomeBg,
            @NonNull NoScrollRecyclerView rvExplosiveActivity, @NonNull RecyclerView rvGoods,
            @NonNull NoScrollRecyclerView rvHomeMust, @NonNull NoScrollRecyclerView rvMenus,
            @NonNull Space space1, @NonNull Space space2,
            @NonNull WoodySwipeRefreshLayout swipeRefresh) {
        this.root = rootView;
        this.clExplosiveAct = clExplosiveAct;
        this.clHomeMust = clHomeMust;
        this.ivActBg = ivActBg;
        this.ivHomeBg = ivHomeBg;
        this.rvExplosiveActivity = rvExplosiveActivity;
        this.rvGoods = rvGoods;
        this.rvHomeMust = rvHomeMust;
        this.rvMenus = rvMenus;
        this.space1 = space1;
        this.space2 = space2;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentMyshopRecommendedBinding bind(@NonNull View rootView) {
        // Set before every lookup so the throw below can report the exact ID. For example, it
        // reports space_2 when that is the only one of the ten children that is missing.
        int id;
        // Leaving this block early means a required child view is missing.
        missingId: {
            // Children are found with ViewBindings.findChildViewById among rootView's children.
            // The order of the lookups matches the constructor's parameter order.
            id = R.id.cl_explosive_act;
            ConstraintLayout clExplosiveAct = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clExplosiveAct == null) {
                break missingId;
            }

            id = R.id.cl_home_must;
            ConstraintLayout clHomeMust = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHomeMust == null) {
                break missingId;
            }

            id = R.id.iv_act_bg;
            ImageView ivActBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivActBg == null) {
                break missingId;
            }

            id = R.id.iv_home_bg;
            ImageView ivHomeBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHomeBg == null) {
                break missingId;
            }

            id = R.id.rv_explosive_activity;
            NoScrollRecyclerView rvExplosiveActivity = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvExplosiveActivity == null) {
                break missingId;
            }

            id = R.id.rv_goods;
            RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            id = R.id.rv_home_must;
            NoScrollRecyclerView rvHomeMust = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvHomeMust == null) {
                break missingId;
            }

            id = R.id.rv_menus;
            NoScrollRecyclerView rvMenus = (NoScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMenus == null) {
                break missingId;
            }

            // The two Space views are required like the rest. A missing spacer ends the whole
            // bind, just as a missing list does.
            id = R.id.space_1;
            Space space1 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space1 == null) {
                break missingId;
            }

            id = R.id.space_2;
            Space space2 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            // The root doubles as the refresh container, so it is cast instead of looked up. A
            // root of another class throws ClassCastException here.
            WoodySwipeRefreshLayout swipeRefresh = (WoodySwipeRefreshLayout) rootView;

            return new FragmentMyshopRecommendedBinding((WoodySwipeRefreshLayout) rootView, clExplosiveAct,
                    clHomeMust, ivActBg, ivHomeBg, rvExplosiveActivity, rvGoods, rvHomeMust, rvMenus,
                    space1, space2, swipeRefresh);
        }
        // Only a break reaches this line, because the block ends in a return.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentMyshopRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyshopRecommendedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root. With true it would return
        // parent instead, which bind could not cast to the root type.
        View root = inflater.inflate(R.layout.fragment_myshop_reccommed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public WoodySwipeRefreshLayout getRoot() {
        return root;
    }
}
