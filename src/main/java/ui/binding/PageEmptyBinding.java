/*
 * Gives typed access to layout_page_empty, a LinearLayout holding one message TextView for an
 * empty page. The inflate overloads inflate the resource and pass it to bind. bind finds
 * tv_content_message and throws if it is absent, and getRoot returns the LinearLayout.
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

import com.jalrara.baselibs.R;
import androidx.viewbinding.ViewBindings;

public final class PageEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootVew;

  @NonNull
  public final TextView tvContentMessage;

  public PageEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContentMessage) {
    this.rootVew = rootView;
    this.tvContentMessage = tvContentMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootVew;
  }

  @NonNull
  public static PageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; if attachToParent is true, addView attaches
    // the root below.
    View root = inflater.inflate(R.layout.layout_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageEmptyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only one lookup is made, so a break always means tv_content_message was not found under the
    // root.
    missingId: {
      id = R.id.tv_content_message;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new PageEmptyBinding((LinearLayout) rootView, tvContentMessage);
    }
    // The id left from the failed lookup becomes the resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
