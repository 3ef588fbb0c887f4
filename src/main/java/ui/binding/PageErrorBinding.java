/*
 * Gives typed access to layout_page_error, a LinearLayout with a reload button (a BLTextView) and
 * a message TextView. The inflate overloads inflate the resource and pass it to bind. bind finds
 * btn_reload, then tv_content_message, and throws naming the first one absent. Callers reach the
 * button through btnReload and the whole page through getRoot.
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

import com.noober.background.view.BLTextView;
import com.jalrara.baselibs.R;
import androidx.viewbinding.ViewBindings;

public final class PageErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootVew;

  @NonNull
  public final BLTextView btnReload;

  @NonNull
  public final TextView tvContentMessage;

  public PageErrorBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnReload,
      @NonNull TextView tvContentMessage) {
    this.rootVew = rootView;
    this.btnReload = btnReload;
    this.tvContentMessage = tvContentMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootVew;
  }

  @NonNull
  public static PageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the inflated root, which bind needs; the attach step
    // happens in addView when requested.
    View root = inflater.inflate(R.layout.layout_page_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The button is checked first. If btn_reload is missing, id stays R.id.btn_reload and
    // tv_content_message is not searched; if only the message is missing, id is
    // R.id.tv_content_message.
    missingId: {
      id = R.id.btn_reload;
      BLTextView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type fails here with
      // ClassCastException.
      return new PageErrorBinding((LinearLayout) rootView, btnReload, tvContentMessage);
    }
    // Only reached after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
