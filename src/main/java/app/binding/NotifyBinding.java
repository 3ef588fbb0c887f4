/*
 * Binds the notice widget layout, whose root is a ConstraintLayout, to its card and marquee text
 * children. Both inflate paths create the view unattached, add it to the parent only when asked,
 * and then pass the layout's own root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrara.baselibs.widget.MarqueeTextView;
import com.jalrara.home.R;

import androidx.viewbinding.ViewBindings;

public final class NotifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardNotify;

  @NonNull
  public final MarqueeTextView mvNotify;

  public NotifyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardNotify,
      @NonNull MarqueeTextView mvNotify) {
    this.rootView = rootView;
    this.cardNotify = cardNotify;
    this.mvNotify = mvNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // returns the layout's root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_notice_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_notify;
      CardView cardNotify = ViewBindings.findChildViewById(rootView, id);
      if (cardNotify == null) {
        break missingId;
      }

      id = R.id.mv_notify;
      MarqueeTextView mvNotify = ViewBindings.findChildViewById(rootView, id);
      if (mvNotify == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root view fails here
      // with a ClassCastException.
      return new NotifyBinding((ConstraintLayout) rootView, cardNotify, mvNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
