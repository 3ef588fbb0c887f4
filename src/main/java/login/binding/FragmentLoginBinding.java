/*
 * Holds typed references to the views of the fragment_login layout. inflate creates the view tree
 * and hands its root to bind. bind finds the privacy checkbox, the two LoginEditTextLayout inputs
 * and five text views by id, then builds the object. A missing view ends binding with a
 * NullPointerException that carries its resource name, so a returned instance always has every
 * field set. getRoot returns the ConstraintLayout root that was bound.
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

public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkboxPrivacy;

    /**
     * The password and user inputs share one widget type, so only their ids tell them apart.
     * Swapping them in the layout would not fail binding.
     */
    @NonNull
    public final LoginEditTextLayout loginPwd;

    @NonNull
    public final LoginEditTextLayout loginUser;

    @NonNull
    public final TextView tvForget;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvLoginMode;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvRegister;

    public FragmentLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkboxPrivacy, @NonNull LoginEditTextLayout loginPwd,
            @NonNull LoginEditTextLayout loginUser, @NonNull TextView tvForget,
            @NonNull TextView tvLogin, @NonNull TextView tvLoginMode, @NonNull TextView tvPrivacy,
            @NonNull TextView tvRegister) {
        this.rootView = rootView;
        this.checkboxPrivacy = checkboxPrivacy;
        this.loginPwd = loginPwd;
        this.loginUser = loginUser;
        this.tvForget = tvForget;
        this.tvLogin = tvLogin;
        this.tvLoginMode = tvLoginMode;
        this.tvPrivacy = tvPrivacy;
        this.tvRegister = tvRegister;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true; the view is added by hand below.
        // A true flag with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // Each lookup overwrites id before it runs, so on a break, id names exactly the view that
        // was not found.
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

            id = R.id.tv_forget;
            TextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_mode;
            TextView tvLoginMode = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginMode == null) {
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

            // Casting the root requires it to be a ConstraintLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new FragmentLoginBinding((ConstraintLayout) rootView, checkboxPrivacy, loginPwd,
                    loginUser, tvForget, tvLogin, tvLoginMode, tvPrivacy, tvRegister);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
