/*
 * Inflates the order detail layout without a parent, finds twenty-seven required children by id
 * and holds them with the RelativeLayout root. Code reads the views through role-named getters,
 * each returning one field unchanged, and the getter names differ from the field names; for
 * example, getCancelOrderBtn returns priceView. inflate throws on the first missing id, and the
 * order of the ids array must match the cast order in the constructor call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

/**
 * Holds final references to the views of one layout; getRoot() returns the RelativeLayout root.
 */
public final class OrderDetailBinding implements ViewBinding {
  public final RelativeLayout root;
  public final IrsansBoldTextView titleView;
  public final IrsansBoldTextView priceView;
  public final IrsansBoldTextView discountView;
  public final IrsansBoldTextView oldPriceView;
  /**
   * loadingView, nameView, statusView and cardView have no role getter and are reached only
   * through their fields.
   */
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
   * Assigns the arguments unchanged; the parameter order equals the ids order in inflate, index
   * for index.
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

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The order detail (app.shop.checkout.loadOrderDetail) names the views by their roles: the
   * address (titleView), its buttons, prices, pay and pack rows, the remaining-price card
   * (cardView) and the tracking row.
   */
  public IrsansBoldTextView getAddressView() {
    return titleView;
  }

  /**
   * The button getters (cancel, change address, pay) return text views rather than Button widgets,
   * so click handling is set on whichever text view the id resolves to.
   */
  public IrsansBoldTextView getCancelOrderBtn() {
    return priceView;
  }

  public IrsansBoldTextView getChangeAddressBtn() {
    return discountView;
  }

  /**
   * The final price is oldPriceView, found by the oldPriceView id, while the send price and total
   * price come from headerView and footerView further down.
   */
  public IrsansBoldTextView getFinalPriceView() {
    return oldPriceView;
  }

  public IrsansBoldTextView getNumberView() {
    return brandView;
  }

  public IrsansBoldTextView getOrderCodeView() {
    return colorView;
  }

  /**
   * The pack row is priceLayout, found by the price_layout id, and its price and type texts come
   * from sellerView and infoView.
   */
  public LinearLayout getPackContainer() {
    return priceLayout;
  }

  public IrsansBoldTextView getPackPriceView() {
    return sellerView;
  }

  public IrsansTextView getPackTypeView() {
    return infoView;
  }

  public IrsansTextView getPayBtn() {
    return detailView;
  }

  public IrsansBoldTextView getPayCodeView() {
    return stockView;
  }

  /**
   * The pay row is actionLayout; the code, gateway and type texts shown in it come from stockView,
   * countView and sizeView.
   */
  public LinearLayout getPayContainer() {
    return actionLayout;
  }

  public IrsansBoldTextView getPayGatewayView() {
    return countView;
  }

  public IrsansBoldTextView getPayTypeView() {
    return sizeView;
  }

  public IrsansBoldTextView getRemainingView() {
    return badgeView;
  }

  /**
   * labelView is the view found by the label_view id, which this getter returns as the date.
   */
  public IrsansBoldTextView getDateView() {
    return labelView;
  }

  public RecyclerView getRecycler() {
    return recyclerView;
  }

  public NestedScrollView getScroller() {
    return scrollView;
  }

  public IrsansBoldTextView getSendPriceView() {
    return headerView;
  }

  public IrsansBoldTextView getTotalPriceView() {
    return footerView;
  }

  public IrsansTextView getTracCode() {
    return subtitleView;
  }

  /**
   * The tracking row is footerLayout; its code text is subtitleView and its open button is
   * bottomView.
   */
  public LinearLayout getTrackCodeContainer() {
    return footerLayout;
  }

  public IrsansTextView getTrackOpenBtn() {
    return bottomView;
  }

  public static OrderDetailBinding inflate(LayoutInflater inflater) {
    // With a null parent, root gets LayoutParams only when a caller adds it to a container.
    View root = inflater.inflate(R.layout.order_detail, null, false);
    // The position of each id here is the index the constructor call casts. For example,
    // statusView is ids[8] and is cast as ShopOrderStatusView from v[8], and bottomView is the
    // last entry at index 26.
    int[] ids = {R.id.title_view, R.id.price_view, R.id.discountView, R.id.oldPriceView, R.id.loading_view,
        R.id.nameView, R.id.brandView, R.id.colorView, R.id.statusView, R.id.price_layout, R.id.sellerView,
        R.id.infoView, R.id.detailView, R.id.stockView, R.id.actionLayout, R.id.countView, R.id.sizeView,
        R.id.cardView, R.id.badgeView, R.id.label_view, R.id.recyclerView, R.id.scrollView, R.id.headerView,
        R.id.footerView, R.id.subtitleView, R.id.footerLayout, R.id.bottomView};
    View[] v = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches below root and returns null when the id is absent.
      v[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (v[i] == null) {
        // Stops at the first absent id in array order; getResourceName converts the int id into
        // its name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Each cast throws ClassCastException if the layout puts another class at that id; v[8] must
    // be a ShopOrderStatusView and v[20] a RecyclerView.
    return new OrderDetailBinding((RelativeLayout) root, (IrsansBoldTextView) v[0], (IrsansBoldTextView) v[1],
        (IrsansBoldTextView) v[2], (IrsansBoldTextView) v[3], (LoadingView) v[4], (IrsansBoldTextView) v[5],
        (IrsansBoldTextView) v[6], (IrsansBoldTextView) v[7], (ShopOrderStatusView) v[8], (LinearLayout) v[9],
        (IrsansBoldTextView) v[10], (IrsansTextView) v[11], (IrsansTextView) v[12], (IrsansBoldTextView) v[13],
        (LinearLayout) v[14], (IrsansBoldTextView) v[15], (IrsansBoldTextView) v[16], (CardView) v[17],
        (IrsansBoldTextView) v[18], (IrsansBoldTextView) v[19], (RecyclerView) v[20], (NestedScrollView) v[21],
        (IrsansBoldTextView) v[22], (IrsansBoldTextView) v[23], (IrsansTextView) v[24], (LinearLayout) v[25],
        (IrsansTextView) v[26]);
  }
}
