/*
 * Binds the privacy page layout to typed fields. inflate builds the layout, optionally adds it to
 * a parent and hands the root to bind. bind looks up each child by id in turn and either builds
 * the binding or throws, naming the first id not found. getRoot returns the LinearLayout root for
 * the caller to show or attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.baselibs.widget.WoodyToolbar;
import com.jalrara.h5.R;
import com.jalrara.h5.widget.WebViewStatusView;

/**
 * Holds the privacy page's views (activity_privacy_web_view): toolbar, web view container,
 * progress bar, status view and confirm button, all required.
 */
public final class ActivityPrivacyWebViewBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind; it is given out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WoodyToolbar toolbar;

  @NonNull
  public final WebViewStatusView webViewStatusView;

  /**
   * Takes the views as found. bind is the normal entry point, and the fields are final, so a
   * binding keeps pointing at one inflated tree.
   */
  public ActivityPrivacyWebViewBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull FrameLayout flWebviewContainer, @NonNull ProgressBar progressBar,
      @NonNull WoodyToolbar toolbar, @NonNull WebViewStatusView webViewStatusView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.flWebviewContainer = flWebviewContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webViewStatusView = webViewStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, and the root is added by hand; passing
    // attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, so the same id checks apply whether the view was inflated here or
    // supplied by a caller.
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it holds the id that failed. The checks
      // stop at the first missing view, so the message names only that one even if later views are
      // missing too.
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WoodyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_status_view;
      WebViewStatusView webViewStatusView = ViewBindings.findChildViewById(rootView, id);
      if (webViewStatusView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ActivityPrivacyWebViewBinding((LinearLayout) rootView, confirmButton,
          flWebviewContainer, progressBar, toolbar, webViewStatusView);
    }
    // getResourceName gives the package, type and entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
