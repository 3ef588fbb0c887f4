/*
 * Binds the item_cms_goods_filter layout: a LinearLayout root holding one RecyclerView, exposed as
 * tabList. inflate builds the tree and hands the root to bind, which looks up that list by ID and
 * throws, naming the ID, if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalrara.home.R;

import androidx.viewbinding.ViewBindings;

public final class CmsGoodsFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView tabList;

  public CmsGoodsFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tabList) {
    this.rootView = rootView;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsGoodsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root; attaching is done
    // below when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_cms_goods_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsGoodsFilterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the exception after the block can name rv_tabs when it is
    // missing.
    missingId: {
      id = R.id.rv_tabs;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CmsGoodsFilterBinding((LinearLayout) rootView, tabList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
