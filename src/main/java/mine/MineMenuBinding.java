/*
 * Binds a mine menu item's views from a merge layout. inflate needs the parent and adds the
 * layout's children into it. bind then looks up the icon, top label and title by id under that
 * parent, throwing with the name of the first one not found.
 */
package mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrara.mine.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the merge layout of a mine menu item (MineMenuView): the icon, the title and the
 * label above it attach directly to the parent, which serves as the root view.
 */
@SuppressWarnings("all")
public final class MineMenuBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabelTop;

  @NonNull
  public final TextView tvTitle;

  public MineMenuBinding(@NonNull View rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvLabelTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabelTop = tvLabelTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time too: a merge layout can only be inflated into a parent, so a null from a
    // caller fails here with a clear message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout requires; its return value
    // is not used.
    inflater.inflate(R.layout.mine_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static MineMenuBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in a fixed order, and id always holds the one being looked up, so the
    // error names the first missing view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_label_top;
      TextView tvLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored as the View it was given, with no cast, so any parent type works.
      return new MineMenuBinding(rootView, ivIcon, tvLabelTop, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
