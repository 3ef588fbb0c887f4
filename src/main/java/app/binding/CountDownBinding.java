/*
 * Binds the count-down layout's three CenterTextView children to fields. inflate adds the layout's
 * views straight into the given parent and then binds that parent, so the parent itself becomes
 * the binding root. bind looks up each required id in turn and throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.widget.CenterTextView;
import com.jalrara.home.R;

import androidx.viewbinding.ViewBindings;

public final class CountDownBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CenterTextView number1;

  @NonNull
  public final CenterTextView text1;

  @NonNull
  public final CenterTextView text2;

  public CountDownBinding(@NonNull View rootView, @NonNull CenterTextView number1,
      @NonNull CenterTextView text1, @NonNull CenterTextView text2) {
    this.rootView = rootView;
    this.number1 = number1;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it and the parent serves as the
    // root; a null parent throws at once instead of leaving a detached view.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_brand_sale_shop_count_down, parent);
    return bind(parent);
  }

  @NonNull
  public static CountDownBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on any break out of this block it holds the id that was not
    // found, and the message after the block names that resource.
    missingId: {
      id = R.id.tv_number1;
      CenterTextView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      CenterTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      CenterTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new CountDownBinding(rootView, number1, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
