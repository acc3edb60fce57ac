package app.ui.binding;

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
   * Arguments are positional. Three share IrsansBoldTextView and three share IrsansTextView, so a
   * swapped pair compiles yet binds the wrong views. Nulls are stored unchecked and fail only on
   * use.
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

  /**
   * Returns root exactly as passed in.
   */
  @Override
  public final View getRoot() {
    return root;
  }
}
