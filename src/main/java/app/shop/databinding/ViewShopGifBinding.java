/*
 * Finds the GIF image, its caption and the icon under a given host view by id and keeps them as
 * typed fields. bind is the only way in, so the host must already hold those children when it
 * calls it.
 */
package app.shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrara.shop.R;

/**
 * Binding for a merge-style layout (view_shop_gif): ShopGifView inflates the children into itself,
 * so the ShopGifView serves as the root view.
 */
public final class ViewShopGifBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivKfcGif;

  @NonNull
  public final TextView kfcGifText;

  @NonNull
  public final ImageView kfcIcon;

  private ViewShopGifBinding(@NonNull View rootView, @NonNull ImageView ivKfcGif,
      @NonNull TextView kfcGifText, @NonNull ImageView kfcIcon) {
    this.rootView = rootView;
    this.ivKfcGif = ivKfcGif;
    this.kfcGifText = kfcGifText;
    this.kfcIcon = kfcIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShopGifBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in field order, so when several are absent the message names only the
      // first: iv_kfc_gif, then kfc_gif_text, then kfc_icon.
      id = R.id.iv_kfc_gif;
      ImageView ivKfcGif = ViewBindings.findChildViewById(rootView, id);
      if (ivKfcGif == null) {
        break missingId;
      }

      id = R.id.kfc_gif_text;
      TextView kfcGifText = ViewBindings.findChildViewById(rootView, id);
      if (kfcGifText == null) {
        break missingId;
      }

      id = R.id.kfc_icon;
      ImageView kfcIcon = ViewBindings.findChildViewById(rootView, id);
      if (kfcIcon == null) {
        break missingId;
      }

      // There is no cast here; whatever view was passed becomes the root, so getRoot returns the
      // host itself.
      return new ViewShopGifBinding(rootView, ivKfcGif, kfcGifText, kfcIcon);
    }
    // The id left set by the failing step picks the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
