/*
 * Binds the web page layout to single-letter fields. inflate builds the layout, optionally adds it
 * to a parent and passes the root to bind. bind looks up six views by id in order and throws with
 * the name of the first missing id. getRoot returns a, the LinearLayout root.
 */
package ta;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.baselibs.widget.WoodyToolbar;
import com.jalrara.h5.R;
import com.jalrara.h5.widget.WebViewStatusView;

/**
 * Holds the web page's views (activity_web_view): b the toolbar's close button, c the web view's
 * container, d the progress bar, e the pull-to-refresh layout, f the toolbar, g the status view.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * a is the root itself, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final FrameLayout c;

  @NonNull
  public final ProgressBar d;

  @NonNull
  public final SwipeRefreshLayout e;

  @NonNull
  public final WoodyToolbar f;

  @NonNull
  public final WebViewStatusView g;

  /**
   * The arguments come in field order, a to g, and bind passes them in that order.
   */
  public ActivityWebViewBinding(@NonNull LinearLayout a, @NonNull ImageView b, @NonNull FrameLayout c,
      @NonNull ProgressBar d, @NonNull SwipeRefreshLayout e, @NonNull WoodyToolbar f,
      @NonNull WebViewStatusView g) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params, and the root is added by hand; passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, so the id checks run on every inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the failed id. The checks stop at
      // the first miss, starting with the close button b.
      id = R.id.btn_close_page;
      ImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.fl_webview_container;
      FrameLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WoodyToolbar f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.web_view_status_view;
      WebViewStatusView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new ActivityWebViewBinding((LinearLayout) rootView, b, c, d, e, f, g);
    }
    // getResourceName gives the package, type and entry name of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
