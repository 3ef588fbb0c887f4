/*
 * Holds typed references to the views of the fragment_register layout. inflate builds the tree and
 * passes its root to bind. bind finds eight children by id and builds the object only when all are
 * present. The first missing one is reported by resource name in a NullPointerException.
 */
package login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.widget.LoginEditTextLayout;
import com.jalrara.login.R;

import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxPrivacy;

  @NonNull
  public final LoginEditTextLayout loginPwd;

  @NonNull
  public final LoginEditTextLayout loginUser;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View spaceContainer;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkboxPrivacy,
      @NonNull LoginEditTextLayout loginPwd, @NonNull LoginEditTextLayout loginUser,
      @NonNull View spaceContainer, @NonNull TextView tvBackHome, @NonNull TextView tvGoLogin,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.checkboxPrivacy = checkboxPrivacy;
    this.loginPwd = loginPwd;
    this.loginUser = loginUser;
    this.spaceContainer = spaceContainer;
    this.tvBackHome = tvBackHome;
    this.tvGoLogin = tvGoLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout inflated here is fragment_register. Attach is false, and addView below attaches
    // the root when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    // Ids are tried in the listed order. Example: with both tv_back_home and tv_privacy missing,
    // only tv_back_home is named.
    missingId: {
      id = R.id.checkbox_privacy;
      CheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      LoginEditTextLayout loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginPwd == null) {
        break missingId;
      }

      id = R.id.login_user;
      LoginEditTextLayout loginUser = ViewBindings.findChildViewById(rootView, id);
      if (loginUser == null) {
        break missingId;
      }

      // Found as a plain View, so any widget type with this id satisfies the lookup.
      id = R.id.space_container;
      View spaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (spaceContainer == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException before any
      // field is stored.
      return new LoginBinding((ConstraintLayout) rootView, checkboxPrivacy, loginPwd, loginUser,
          spaceContainer, tvBackHome, tvGoLogin, tvPrivacy, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
