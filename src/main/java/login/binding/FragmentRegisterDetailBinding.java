/*
 * Holds typed references to the views of the fragment_register_detail layout: four
 * LoginEditTextLayout inputs and one text view. inflate creates the tree and passes its root to
 * bind. bind looks up each id in turn and builds the object only when all five are found. A
 * missing view is reported by resource name in a NullPointerException.
 */
package login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.widget.LoginEditTextLayout;
import com.jalrara.login.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRegisterDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LoginEditTextLayout regNickname;

    @NonNull
    public final LoginEditTextLayout regUserPwd;

    /**
     * Same widget type as regUserPwd, so the two password inputs are told apart only by their ids.
     */
    @NonNull
    public final LoginEditTextLayout regUserPwdConfirm;

    @NonNull
    public final LoginEditTextLayout regUsername;

    @NonNull
    public final TextView tvLogin;

    public FragmentRegisterDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoginEditTextLayout regNickname, @NonNull LoginEditTextLayout regUserPwd,
            @NonNull LoginEditTextLayout regUserPwdConfirm,
            @NonNull LoginEditTextLayout regUsername, @NonNull TextView tvLogin) {
        this.rootView = rootView;
        this.regNickname = regNickname;
        this.regUserPwd = regUserPwd;
        this.regUserPwdConfirm = regUserPwdConfirm;
        this.regUsername = regUsername;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. When attachToParent is true, the view is
        // added below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_register_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterDetailBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // The lookups run in field order. With several views absent, the error names only the
        // first missing one, for example reg_nickname before reg_username.
        missingId: {
            id = R.id.reg_nickname;
            LoginEditTextLayout regNickname = ViewBindings.findChildViewById(rootView, id);
            if (regNickname == null) {
                break missingId;
            }

            id = R.id.reg_user_pwd;
            LoginEditTextLayout regUserPwd = ViewBindings.findChildViewById(rootView, id);
            if (regUserPwd == null) {
                break missingId;
            }

            id = R.id.reg_user_pwd_confirm;
            LoginEditTextLayout regUserPwdConfirm = ViewBindings.findChildViewById(rootView, id);
            if (regUserPwdConfirm == null) {
                break missingId;
            }

            id = R.id.reg_username;
            LoginEditTextLayout regUsername = ViewBindings.findChildViewById(rootView, id);
            if (regUsername == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new FragmentRegisterDetailBinding((ConstraintLayout) rootView, regNickname,
                    regUserPwd, regUserPwdConfirm, regUsername, tvLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
