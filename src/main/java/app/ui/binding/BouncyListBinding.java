/*
 * Binds one of two layouts behind a single type. Variant 1 holds a FrameLayout with a loading
 * view, a LinearLayout and a bouncy recycler, while variant 0 puts card and text views into the
 * same generic fields. The constructor that is called fixes the variant, and the typed getters
 * cast the generic fields back, so each getter fits only the variant it was written for.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

import com.lormevio.app.libs.bouncy.BouncyRecyclerView;
import com.lormevio.app.ui.widget.LoadingView;

public final class BouncyListBinding implements ViewBinding {
  // Tells which of the two layouts this binding was created for.
  public final int variant;

  public final FrameLayout frame;

  public final ViewGroup container;

  /**
   * Typed as View because variant 1 stores a BouncyRecyclerView here and variant 0 stores an
   * AppCompatTextView.
   */
  public final View list;

  public final ViewGroup loading;

  public BouncyListBinding(FrameLayout frame, LoadingView loading, LinearLayout container,
      BouncyRecyclerView list) {
    variant = 1;
    this.frame = frame;
    this.loading = loading;
    this.container = container;
    this.list = list;
  }

  /**
   * The CardView arguments fit the FrameLayout and ViewGroup fields because CardView is a
   * FrameLayout subclass.
   */
  public BouncyListBinding(CardView frame, RecyclerView container, CardView loading,
      AppCompatTextView list) {
    variant = 0;
    this.frame = frame;
    this.container = container;
    this.loading = loading;
    this.list = list;
  }

  /**
   * Inflates variant 1, the result list of SearchView, with its no-result text.
   */
  public static BouncyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_results, parent, false);
    if (attachToParent) {
      // The root is attached before the children are checked, so if a lookup fails, parent already
      // holds the view when the exception is thrown.
      parent.addView(root);
    }
    // R.id.no_result_view must exist here but is not passed to the constructor; getNoResultView
    // searches for it again.
    int[] ids = {R.id.loading_view, R.id.container, R.id.recyclerView, R.id.no_result_view};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The array indices follow ids, so views[0] to views[2] are the loading view, the container
    // and the recycler.
    return new BouncyListBinding((FrameLayout) root, (LoadingView) views[0], (LinearLayout) views[1],
        (BouncyRecyclerView) views[2]);
  }

  /** Variant 1: the recycler of the results. */
  public BouncyRecyclerView getRecyclerView() {
    return (BouncyRecyclerView) list;
  }

  /** Variant 1: the loading view over the results. */
  public LoadingView getLoadingView() {
    return (LoadingView) loading;
  }

  /** Variant 1: the text shown when a search finds nothing. */
  public AppCompatTextView getNoResultView() {
    // Looked up with findViewById on every call, which returns null if the id is not in the tree.
    return frame.findViewById(R.id.no_result_view);
  }

  @Override
  public final View getRoot() {
    // Both branches return frame. The CardView cast in case 0 holds because the variant-0
    // constructor only accepts a CardView.
    switch (variant) {
      case 0:
        return (CardView) frame;
      default:
        return frame;
    }
  }
}
