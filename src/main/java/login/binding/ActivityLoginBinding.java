/*
 * Holds typed references to the views of the activity_login layout. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by id, binds the nested
 * other_login include through LayoutMerchantLoginBinding, and then builds the object. The first
 * missing view stops binding with an exception that names its resource id. An instance only stores
 * the references, and getRoot returns the ConstraintLayout root.
 */
package login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalrara.login.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final CardView cardLogin;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final FragmentContainerView flLogin;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLogo;

    /**
     * This is a binding for the included merchant-login layout, not a raw view, so its two text
     * views are reached through this object.
     */
    @NonNull
    public final LayoutMerchantLoginBinding otherLogin;

    @NonNull
    public final TextView tvTitle;

    public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnLogin,
            @NonNull CardView cardLogin, @NonNull EditText etPassword,
            @NonNull FragmentContainerView flLogin, @NonNull ImageView ivBack,
            @NonNull ImageView ivLogo, @NonNull LayoutMerchantLoginBinding otherLogin,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.cardLogin = cardLogin;
        this.etPassword = etPassword;
        this.flLogin = flLogin;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.otherLogin = otherLogin;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can take layout params
        // from it, and attaching is done separately below. If attachToParent is true, parent must
        // not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // Ids are checked in this fixed order. When several views are missing, only the first one
        // in the list is reported.
        missingId: {
            id = R.id.btn_login;
            AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.card_login;
            CardView cardLogin = ViewBindings.findChildViewById(rootView, id);
            if (cardLogin == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.fl_login;
            FragmentContainerView flLogin = ViewBindings.findChildViewById(rootView, id);
            if (flLogin == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.other_login;
            View otherLogin = ViewBindings.findChildViewById(rootView, id);
            if (otherLogin == null) {
                break missingId;
            }
            // The nested bind runs before tv_title is checked. A view missing inside the include
            // therefore throws that layout's own exception first.
            LayoutMerchantLoginBinding binding_otherLogin = LayoutMerchantLoginBinding.bind(otherLogin);

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, cardLogin,
                    etPassword, flLogin, ivBack, ivLogo, binding_otherLogin, tvTitle);
        }
        // Example: if iv_back is absent, id still holds R.id.iv_back, and the message ends with
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
