/*
 * Inflates a layout without a parent, resolves thirteen required children by id and stores them
 * with the RelativeLayout root. Four getters return the address row, its progress bar, the buy row
 * and the scroller; these are the objects held in contentLayout, progressBar, footerLayout and
 * scrollView. inflate throws on the first id it cannot find, so a caller gets either a complete
 * binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.shop.basket.CheckableRecyclerView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

/**
 * Holds final references to the views of one layout; getRoot() returns the RelativeLayout root.
 */
public final class CheckoutBinding implements ViewBinding {
  public final RelativeLayout root;
  public final IrsansBoldTextView titleView;
  public final LinearLayout contentLayout;
  public final ProgressBar progressBar;
  public final LinearLayout footerLayout;
  public final IrsansBoldTextView amountView;
  public final IrsansTextView infoView;
  public final LoadingView loadingView;
  public final IrsansTextView hintView;
  public final CheckableRecyclerView itemsRecyclerView;
  public final NestedScrollView scrollView;
  public final IrsansTextView feeView;
  public final IrsansTextView totalView;
  public final IrsansBoldTextView payView;

  /**
   * Keeps the arguments as passed; the parameter order follows the ids array in inflate, not the
   * order of the role getters.
   */
  public CheckoutBinding(RelativeLayout root,
                         IrsansBoldTextView titleView,
                         LinearLayout contentLayout,
                         ProgressBar progressBar,
                         LinearLayout footerLayout,
                         IrsansBoldTextView amountView,
                         IrsansTextView infoView,
                         LoadingView loadingView,
                         IrsansTextView hintView,
                         CheckableRecyclerView itemsRecyclerView,
                         NestedScrollView scrollView,
                         IrsansTextView feeView,
                         IrsansTextView totalView,
                         IrsansBoldTextView payView) {
    this.root = root;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.footerLayout = footerLayout;
    this.amountView = amountView;
    this.infoView = infoView;
    this.loadingView = loadingView;
    this.hintView = hintView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.scrollView = scrollView;
    this.feeView = feeView;
    this.totalView = totalView;
    this.payView = payView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /** The checkout (app.shop.CheckoutFragment): the address row and its progress, the buy row, the scroller. */
  public LinearLayout getAddressHolder() {
    return contentLayout;
  }

  public ProgressBar getAddressProgress() {
    return progressBar;
  }

  /**
   * Unlike BasketBinding2, where getBuyContainer returns contentLayout, here the buy row is
   * footerLayout and contentLayout is the address holder.
   */
  public LinearLayout getBuyContainer() {
    return footerLayout;
  }

  public NestedScrollView getScroller() {
    return scrollView;
  }

  public static CheckoutBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its XML attributes until it is added
    // to a container.
    View root = inflater.inflate(R.layout.checkout, null, false);
    // Each id's index must equal the index the constructor call casts. For example, progressBar is
    // ids[2] and views[2], and pay_view is the last entry at index 12.
    int[] ids = {R.id.title_view, R.id.contentLayout, R.id.progressBar, R.id.footerLayout, R.id.amountView,
        R.id.infoView, R.id.loading_view, R.id.hintView, R.id.itemsRecyclerView, R.id.scrollView, R.id.feeView,
        R.id.totalView, R.id.pay_view};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Returns null instead of throwing when no descendant of root has this id.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Stops at the first missing id, so the message names the earliest absent view in ids
        // order.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The root is not in the views array and is cast on its own; every other cast reads views at
    // the index of its id.
    return new CheckoutBinding((RelativeLayout) root, (IrsansBoldTextView) views[0], (LinearLayout) views[1],
        (ProgressBar) views[2], (LinearLayout) views[3], (IrsansBoldTextView) views[4], (IrsansTextView) views[5],
        (LoadingView) views[6], (IrsansTextView) views[7], (CheckableRecyclerView) views[8],
        (NestedScrollView) views[9], (IrsansTextView) views[10], (IrsansTextView) views[11],
        (IrsansBoldTextView) views[12]);
  }
}
