package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.shop.ShopOrderStatusView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds final references to the views of one layout; getRoot() returns the RelativeLayout root.
 */
public final class OrderDetailBinding implements ViewBinding {
  public final RelativeLayout root;
  public final IrsansBoldTextView titleView;
  public final IrsansBoldTextView priceView;
  public final IrsansBoldTextView discountView;
  public final IrsansBoldTextView oldPriceView;
  public final LoadingView loadingView;
  public final IrsansBoldTextView nameView;
  public final IrsansBoldTextView brandView;
  public final IrsansBoldTextView colorView;
  public final ShopOrderStatusView statusView;
  public final LinearLayout priceLayout;
  public final IrsansBoldTextView sellerView;
  public final IrsansTextView infoView;
  public final IrsansTextView detailView;
  public final IrsansBoldTextView stockView;
  public final LinearLayout actionLayout;
  public final IrsansBoldTextView countView;
  public final IrsansBoldTextView sizeView;
  public final CardView cardView;
  public final IrsansBoldTextView badgeView;
  public final IrsansBoldTextView labelView;
  public final RecyclerView recyclerView;
  public final NestedScrollView scrollView;
  public final IrsansBoldTextView headerView;
  public final IrsansBoldTextView footerView;
  public final IrsansTextView subtitleView;
  public final LinearLayout footerLayout;
  public final IrsansTextView bottomView;

  /**
   * Arguments are positional. Fifteen share IrsansBoldTextView, four share IrsansTextView and
   * three share LinearLayout, so swapping two of the same type still compiles but binds the wrong
   * views. No argument is checked for null; a null is stored as given and fails only when that
   * field is used.
   */
  public OrderDetailBinding(RelativeLayout root,
                            IrsansBoldTextView titleView,
                            IrsansBoldTextView priceView,
                            IrsansBoldTextView discountView,
                            IrsansBoldTextView oldPriceView,
                            LoadingView loadingView,
                            IrsansBoldTextView nameView,
                            IrsansBoldTextView brandView,
                            IrsansBoldTextView colorView,
                            ShopOrderStatusView statusView,
                            LinearLayout priceLayout,
                            IrsansBoldTextView sellerView,
                            IrsansTextView infoView,
                            IrsansTextView detailView,
                            IrsansBoldTextView stockView,
                            LinearLayout actionLayout,
                            IrsansBoldTextView countView,
                            IrsansBoldTextView sizeView,
                            CardView cardView,
                            IrsansBoldTextView badgeView,
                            IrsansBoldTextView labelView,
                            RecyclerView recyclerView,
                            NestedScrollView scrollView,
                            IrsansBoldTextView headerView,
                            IrsansBoldTextView footerView,
                            IrsansTextView subtitleView,
                            LinearLayout footerLayout,
                            IrsansTextView bottomView) {
    // Each field is final and set once here, so a binding always points at the views it was built
    // with; pointing at other views needs a new instance.
    this.root = root;
    this.titleView = titleView;
    this.priceView = priceView;
    this.discountView = discountView;
    this.oldPriceView = oldPriceView;
    this.loadingView = loadingView;
    this.nameView = nameView;
    this.brandView = brandView;
    this.colorView = colorView;
    this.statusView = statusView;
    this.priceLayout = priceLayout;
    this.sellerView = sellerView;
    this.infoView = infoView;
    this.detailView = detailView;
    this.stockView = stockView;
    this.actionLayout = actionLayout;
    this.countView = countView;
    this.sizeView = sizeView;
    this.cardView = cardView;
    this.badgeView = badgeView;
    this.labelView = labelView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.headerView = headerView;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.footerLayout = footerLayout;
    this.bottomView = bottomView;
  }

  /**
   * Returns the same root object passed to the constructor, never a child view.
   */
  @Override
  public final View getRoot() {
    return root;
  }
}
