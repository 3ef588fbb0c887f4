/*
 * Wraps the price entry's image and price text, found once by ID, with getRoot returning the
 * LinearLayout root. Both inflate overloads end in bind, which throws NullPointerException naming
 * the first absent ID.
 */
package app.myshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrara.perfer.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds item_content_price: an entry of the explosive-activity and family-must lists (image over price).
 */
public final class ContentPriceBinding implements ViewBinding {
    /**
     * Named root, not rootView, and public; getRoot returns this same reference.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView price;

    public ContentPriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView price) {
        this.root = rootView;
        this.image = image;
        this.price = price;
    }

    @NonNull
    public static ContentPriceBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after an early break it holds the ID that came back
        // null: iv_image if the image is absent, otherwise tv_price.
        int id;
        // Leaving this block early means a required child view is missing.
        missingId: {
            id = R.id.iv_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both
            // children were found.
            return new ContentPriceBinding((LinearLayout) rootView, image, price);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ContentPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so parent, when given, only supplies LayoutParams; attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_content_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
