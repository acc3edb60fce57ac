/*
 * Inflates a layout with a RelativeLayout root and no parent, looks up twelve required children by
 * id, and stores them in final fields. inflate throws a NullPointerException naming the first id
 * it cannot find, so a binding it returns has no null view. The three role-named getters return
 * the same objects as contentLayout, scrollView and cardView, so callers may use either name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.shop.OffCodeView;
import com.lormevio.app.ui.widget.shop.basket.CheckableRecyclerView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

/**
 * Holds final references to the views of one layout; getRoot() returns the RelativeLayout root.
 */
public final class BasketBinding2 implements ViewBinding {
  public final RelativeLayout root;
  public final LinearLayout contentLayout;
  public final IrsansBoldTextView titleView;
  public final LoadingView loadingView;
  public final OffCodeView offCodeView;
  public final IrsansTextView subtitleView;
  public final CheckableRecyclerView itemsRecyclerView;
  public final CardView cardView;
  public final IrsansBoldTextView headerView;
  public final NestedScrollView scrollView;
  public final IrsansTextView footerView;
  public final IrsansTextView noteView;
  public final IrsansBoldTextView totalView;

  /**
   * Stores each argument as given, without checks; inflate supplies them in the order of its ids
   * array.
   */
  public BasketBinding2(RelativeLayout root,
                        LinearLayout contentLayout,
                        IrsansBoldTextView titleView,
                        LoadingView loadingView,
                        OffCodeView offCodeView,
                        IrsansTextView subtitleView,
                        CheckableRecyclerView itemsRecyclerView,
                        CardView cardView,
                        IrsansBoldTextView headerView,
                        NestedScrollView scrollView,
                        IrsansTextView footerView,
                        IrsansTextView noteView,
                        IrsansBoldTextView totalView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.loadingView = loadingView;
    this.offCodeView = offCodeView;
    this.subtitleView = subtitleView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.cardView = cardView;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.footerView = footerView;
    this.noteView = noteView;
    this.totalView = totalView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /** The invoice (app.shop.BasketFragment): the buy row, the scroller and the profit row. */
  public LinearLayout getBuyContainer() {
    return contentLayout;
  }

  public NestedScrollView getScroller() {
    return scrollView;
  }

  public CardView getProfitContainer() {
    return cardView;
  }

  public static BasketBinding2 inflate(LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes produce no LayoutParams, so whoever
    // adds root to a container must supply them.
    View root = inflater.inflate(R.layout.basket2, null, false);
    // The position of an id in ids decides its slot in views, and the casts in the constructor
    // call read the same slots. Adding or moving an id means editing both; for example, scrollView
    // is ids[8] and is cast from views[8].
    int[] ids = {R.id.contentLayout, R.id.title_view, R.id.loading_view, R.id.off_code_view, R.id.subtitleView,
        R.id.itemsRecyclerView, R.id.cardView, R.id.headerView, R.id.scrollView, R.id.footerView, R.id.noteView,
        R.id.totalView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches below root, not root itself, and returns null on a miss instead
      // of throwing.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // The loop stops at the first miss in array order; getResourceName turns the int id back
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Each cast throws ClassCastException if the layout puts another widget class at that id, and
    // the root itself must be a RelativeLayout.
    return new BasketBinding2((RelativeLayout) root, (LinearLayout) views[0], (IrsansBoldTextView) views[1],
        (LoadingView) views[2], (OffCodeView) views[3], (IrsansTextView) views[4],
        (CheckableRecyclerView) views[5], (CardView) views[6], (IrsansBoldTextView) views[7],
        (NestedScrollView) views[8], (IrsansTextView) views[9], (IrsansTextView) views[10],
        (IrsansBoldTextView) views[11]);
  }
}
