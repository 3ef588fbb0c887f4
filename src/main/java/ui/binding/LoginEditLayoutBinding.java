/*
 * Gives typed access to layout_login_edit_layout, a ConstraintLayout holding an EditText between
 * two TextViews. The inflate overloads inflate the resource and pass the root to bind. bind finds
 * et_input, tv_left and tv_right in that order and throws naming the first one absent. getRoot
 * returns the ConstraintLayout so the row can be added to a screen or form.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.R;
import androidx.viewbinding.ViewBindings;

public final class LoginEditLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootVew;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  public LoginEditLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootVew = rootView;
    this.etInput = etInput;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootVew;
  }

  @NonNull
  public static LoginEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent; when attachToParent is true, addView
    // attaches the root instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEditLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each missing view breaks out at once. For example, with et_input present and tv_left absent,
    // id ends as R.id.tv_left and tv_right is never searched.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than through the missing-view
      // message.
      return new LoginEditLayoutBinding((ConstraintLayout) rootView, etInput, tvLeft, tvRight);
    }
    // id holds the id of the lookup that failed, and getResourceName converts it into readable
    // text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
