/*
 * Holds typed references to the two text views of the layout_merchant_login layout, whose root is
 * a LinearLayout. ActivityLoginBinding.bind uses bind on the included view. inflate is used for
 * standalone use.
 */
package login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrara.login.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutMerchantLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvMerchantLogin;

    @NonNull
    public final TextView tvSubcompanyLogin;

    public LayoutMerchantLoginBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvMerchantLogin, @NonNull TextView tvSubcompanyLogin) {
        this.rootView = rootView;
        this.tvMerchantLogin = tvMerchantLogin;
        this.tvSubcompanyLogin = tvSubcompanyLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMerchantLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMerchantLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false; the parent only supplies layout params, and addView below does the
        // attaching when asked. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.layout_merchant_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMerchantLoginBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // If tv_merchant_login is missing, tv_subcompany_login is never looked up.
        missingId: {
            id = R.id.tv_merchant_login;
            TextView tvMerchantLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvMerchantLogin == null) {
                break missingId;
            }

            id = R.id.tv_subcompany_login;
            TextView tvSubcompanyLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvSubcompanyLogin == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new LayoutMerchantLoginBinding((LinearLayout) rootView, tvMerchantLogin,
                    tvSubcompanyLogin);
        }
        // This error can surface from ActivityLoginBinding.bind while its own other_login view was
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
