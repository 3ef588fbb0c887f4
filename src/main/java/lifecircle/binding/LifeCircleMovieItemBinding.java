/*
 * Binds the item_life_circle_movies layout to final, typed fields: a BlurView, a BLTextView, a
 * ConstraintLayout Group, the cover ImageView and three TextViews. inflate produces the view tree
 * and calls bind. bind finds each id under the root in order and either builds the binding or
 * throws for the first id it cannot find. Callers use the fields to fill the item and getRoot to
 * place it.
 */
package lifecircle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.jalrara.lifecircle.R;

import eightbitlab.com.blurview.BlurView;
import androidx.viewbinding.ViewBindings;

public final class LifeCircleMovieItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BLTextView btnBuyTicket;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references.
   * Here it is looked up and stored like any other child.
   */
  @NonNull
  public final Group groupOtherInfo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvFilmType;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvMovieName;

  /**
   * The arguments are stored as given. bind is the path that ensures none of them is null.
   */
  public LifeCircleMovieItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull BLTextView btnBuyTicket,
      @NonNull Group groupOtherInfo, @NonNull ImageView ivCover, @NonNull TextView tvFilmType,
      @NonNull TextView tvGrade, @NonNull TextView tvMovieName) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.btnBuyTicket = btnBuyTicket;
    this.groupOtherInfo = groupOtherInfo;
    this.ivCover = ivCover;
    this.tvFilmType = tvFilmType;
    this.tvGrade = tvGrade;
    this.tvMovieName = tvMovieName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeCircleMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeCircleMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's own root,
    // which bind and the ConstraintLayout cast depend on.
    View root = inflater.inflate(R.layout.item_life_circle_movies, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LifeCircleMovieItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the first missing view is reported by name below.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are absent. blur_view is checked
      // first, so it wins over all others.
      id = R.id.blur_view;
      BlurView blurView = (BlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.btn_buy_ticket;
      BLTextView btnBuyTicket = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      id = R.id.group_other_info;
      // The cast fails with ClassCastException if the id belongs to a view that is not a Group.
      Group groupOtherInfo = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupOtherInfo == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_film_type;
      TextView tvFilmType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilmType == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_movie_name;
      TextView tvMovieName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null views; a root of any other class than
      // ConstraintLayout throws here.
      return new LifeCircleMovieItemBinding((ConstraintLayout) rootView, blurView, btnBuyTicket,
          groupOtherInfo, ivCover, tvFilmType, tvGrade, tvMovieName);
    }
    // id still holds the last id tried. If btn_buy_ticket is missing, the message ends with
    // "<package>:id/btn_buy_ticket".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
