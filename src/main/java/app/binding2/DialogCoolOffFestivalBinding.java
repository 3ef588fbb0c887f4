/*
 * View binding for the dialog_cool_off_festival layout: inflate loads the layout and bind resolves
 * the btn_close and iv_photo ImageViews under a LinearLayout root. The two lookups run in that
 * order, and the first missing one aborts binding with a NullPointerException naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrara.wdlife.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCoolOffFestivalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivPhoto;

    public DialogCoolOffFestivalBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
            @NonNull ImageView ivPhoto) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoolOffFestivalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCoolOffFestivalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root; attaching is done
        // through addView afterwards when requested.
        View root = inflater.inflate(R.layout.dialog_cool_off_festival, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoolOffFestivalBinding bind(@NonNull View rootView) {
        int id = R.id.btn_close;
        // A null lookup breaks out of this block and falls to the throw with id still holding the
        // ID that failed; e.g. if btn_close is missing, iv_photo is never searched.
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

            // Requires a LinearLayout root; another root type throws ClassCastException.
            return new DialogCoolOffFestivalBinding((LinearLayout) rootView, btnClose, ivPhoto);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
