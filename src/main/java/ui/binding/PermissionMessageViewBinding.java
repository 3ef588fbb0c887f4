/*
 * Gives typed access to layout_permission_message_view, a LinearLayout holding a single message
 * TextView. The inflate overloads inflate the resource and pass the root to bind. bind finds
 * tv_message and throws with its resource name if it is absent. getRoot returns the LinearLayout
 * for the caller to show or add.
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

public final class PermissionMessageViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootVew;

  @NonNull
  public final TextView tvMessage;

  public PermissionMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage) {
    this.rootVew = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootVew;
  }

  @NonNull
  public static PermissionMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_permission_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionMessageViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // A single lookup, so a break always points to tv_message missing from under the root.
    missingId: {
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new PermissionMessageViewBinding((LinearLayout) rootView, tvMessage);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
