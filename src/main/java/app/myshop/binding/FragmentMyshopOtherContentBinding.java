/*
 * Binds the fragment_myshop_other_content layout, whose root is a SwipeRefreshLayout wrapping a
 * goods RecyclerView. bind looks up only the list by ID and reuses the root itself as the refresh
 * view. A missing list is therefore the only failure it reports by name.
 */
package app.myshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrara.perfer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyshopOtherContentBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout root;

    @NonNull
    public final RecyclerView rvGoods;

    /**
     * This is the same object as root. The layout's swipe container is its root, so no child
     * lookup is made for it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentMyshopOtherContentBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView rvGoods, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = rootView;
        this.rvGoods = rvGoods;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static FragmentMyshopOtherContentBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means a required child view is missing.
        missingId: {
            id = R.id.rv_goods;
            RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            // rootView is cast directly rather than found by ID, so a root of another type fails
            // with ClassCastException instead of the missing-view message.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            return new FragmentMyshopOtherContentBinding((SwipeRefreshLayout) rootView, rvGoods,
                    swipeRefresh);
        }
        // Reached only when rv_goods is absent, since it is the one ID this method looks up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentMyshopOtherContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyshopOtherContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached so that bind receives the SwipeRefreshLayout root. It is
        // added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_myshop_other_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
