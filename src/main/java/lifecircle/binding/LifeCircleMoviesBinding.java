/*
 * Holds typed references to the views of the fragment_life_circle_movies layout: a more button, a
 * slider indicator, a movie list and a top background view. The inflate methods create the layout
 * and delegate to bind, which resolves the four children in order. bind builds the binding only
 * when every child is present and otherwise throws an exception naming the missing id.
 */
package lifecircle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLView;
import com.jalrara.baselibs.widget.BLRecyclerView;
import com.jalrara.baselibs.widget.SliderIndicatorView;
import com.jalrara.lifecircle.R;

import androidx.viewbinding.ViewBindings;

public final class LifeCircleMoviesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final SliderIndicatorView indicator;

  /**
   * Bound from the id rv_movies, whose name differs from this field's.
   */
  @NonNull
  public final BLRecyclerView moviesRecyclerView;

  /**
   * The id view_bg_top also appears in fragment_circle, where it is bound as a plain View. Here it
   * is cast to BLView, and each binding searches only under its own root.
   */
  @NonNull
  public final BLView viewBgTop;

  public LifeCircleMoviesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMore,
      @NonNull SliderIndicatorView indicator, @NonNull BLRecyclerView moviesRecyclerView,
      @NonNull BLView viewBgTop) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.indicator = indicator;
    this.moviesRecyclerView = moviesRecyclerView;
    this.viewBgTop = viewBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifeCircleMoviesBinding bind(@NonNull View rootView) {
    int id;
    // The order is button, indicator, list, then background. For example, if rv_movies is absent,
    // the first two lookups succeed, the block exits with id set to R.id.rv_movies, and the
    // message names it.
    missingId: {
      id = R.id.btn_more;
      TextView btnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.indicator;
      SliderIndicatorView indicator = (SliderIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rv_movies;
      BLRecyclerView moviesRecyclerView = (BLRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (moviesRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      BLView viewBgTop = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; another type throws
      // ClassCastException.
      return new LifeCircleMoviesBinding((ConstraintLayout) rootView, btnMore, indicator,
          moviesRecyclerView, viewBgTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LifeCircleMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LifeCircleMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching goes through addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_life_circle_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
