/*
 * Holds the views of an order change screen: a scroll view, a buy container, new-price text, a
 * result label and amount, an image view named tooman, and a loading view. There is no inflate or
 * bind method here, so whoever creates the binding must find each view and pass it to the
 * constructor; the fields hold exactly what is passed, including null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class OrderChangeBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final NestedScrollView scroller;

  public final LinearLayout buyContainer;

  public final IrsansBoldTextView newPriceText;

  public final IrsansTextView resultLabel;

  public final IrsansBoldTextView resultAmount;

  public final AppCompatImageView tooman;

  public final LoadingView loading;

  public OrderChangeBinding(RelativeLayout rootView, NestedScrollView scroller, LinearLayout buyContainer, IrsansBoldTextView newPriceText, IrsansTextView resultLabel, IrsansBoldTextView resultAmount, AppCompatImageView tooman, LoadingView loading) {
    this.rootView = rootView;
    this.scroller = scroller;
    this.buyContainer = buyContainer;
    this.newPriceText = newPriceText;
    this.resultLabel = resultLabel;
    this.resultAmount = resultAmount;
    this.tooman = tooman;
    this.loading = loading;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
