/*
 * View binding for the dialog_new_user_welfare layout, whose ConstraintLayout root holds a close
 * button image, a photo image and a purchase text view. bind looks these up in the order
 * btn_close, iv_photo, tv_purchase and builds the holder only when all three exist; otherwise it
 * throws, naming the first absent one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrara.wdlife.R;

import androidx.viewbinding.ViewBindings;

public final class DialogNewUserWelfareBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView tvPurchase;

    public DialogNewUserWelfareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView btnClose, @NonNull ImageView ivPhoto, @NonNull TextView tvPurchase) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivPhoto = ivPhoto;
        this.tvPurchase = tvPurchase;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewUserWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewUserWelfareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; returning the inflated root rather than the
        // parent depends on the attach argument being false here.
        View root = inflater.inflate(R.layout.dialog_new_user_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewUserWelfareBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the failure message reports the view actually
        // missing.
        int id = R.id.btn_close;
        missingId: {
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_purchase;
            TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvPurchase == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; a different root type throws ClassCastException
            // here.
            return new DialogNewUserWelfareBinding((ConstraintLayout) rootView, btnClose, ivPhoto,
                    tvPurchase);
        }
        // Only reachable through break missingId; the message appends the resource name of id,
        // e.g. the full name ending in id/tv_purchase when only that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
