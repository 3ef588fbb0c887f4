/*
 * Gives typed access to layout_loading_dialog, a LinearLayout containing a SpinKitView spinner and
 * a message TextView. The inflate overloads inflate the resource and pass it to bind. bind
 * resolves both children by id, casts the root and throws if either child is missing. Unlike the
 * ConstraintLayout bindings, this one stores the root only once.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jalrara.baselibs.R;
import androidx.viewbinding.ViewBindings;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootVew;

  @NonNull
  public final SpinKitView loadingBar;

  @NonNull
  public final TextView tvLoadMsg;

  public LoadingDialogBinding(@NonNull LinearLayout rootView, @NonNull SpinKitView loadingBar,
      @NonNull TextView tvLoadMsg) {
    this.rootVew = rootView;
    this.loadingBar = loadingBar;
    this.tvLoadMsg = tvLoadMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootVew;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the root handed to bind is always the inflated view
    // and not the parent.
    View root = inflater.inflate(R.layout.layout_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The spinner is checked before the message. If loadingBar is absent, id stays
    // R.id.loadingBar, tv_load_msg is never searched, and the message names loadingBar.
    missingId: {
      id = R.id.loadingBar;
      SpinKitView loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tv_load_msg;
      TextView tvLoadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when both children were found.
      return new LoadingDialogBinding((LinearLayout) rootView, loadingBar, tvLoadMsg);
    }
    // Only reached when a lookup returned null; id is turned into its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
