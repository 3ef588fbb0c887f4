/*
 * Binds the fragment_myshop_other layout: a ConstraintLayout root with a spacer view, a tab strip
 * and a ViewPager2. inflate creates the tree detached and passes it to bind. bind checks the three
 * children in order and returns a binding that holds them, or throws and names the first missing
 * ID.
 */
package app.myshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalrara.baselibs.widget.tablayout.CommonTabLayout;
import com.jalrara.perfer.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyshopOtherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * This is declared as a plain View, so whatever view type the layout uses at space is accepted
     * without a cast.
     */
    @NonNull
    public final View space;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentMyshopOtherBinding(@NonNull ConstraintLayout rootView, @NonNull View space,
            @NonNull CommonTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.space = space;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentMyshopOtherBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up. After a break it names the absent child, for example
        // view_pager when space and tab_layout were found.
        int id;
        // Leaving this block early means a required child view is missing.
        missingId: {
            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast here. A root that is not a ConstraintLayout throws
            // ClassCastException even when all children were found.
            return new FragmentMyshopOtherBinding((ConstraintLayout) rootView, space, tabLayout,
                    viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentMyshopOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyshopOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached so that bind gets the layout root. It is attached
        // afterwards only when asked, so the returned binding is the same either way.
        View root = inflater.inflate(R.layout.fragment_myshop_other, parent, false);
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
