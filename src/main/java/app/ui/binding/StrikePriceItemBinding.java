/*
 * Holds a card's ten views supplied by the caller, since there is no factory, with getters that
 * return some fields under other names; getRoot returns the CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.textbase.StrikeThTextView;

public final class StrikePriceItemBinding implements ViewBinding {
  public final CardView root;

  public final AppCompatTextView name;

  /**
   * Not returned by any getter.
   */
  public final AppCompatImageView icon;

  public final AppCompatTextView price;

  public final StrikeThTextView strikePrice;

  public final AppCompatTextView discount;

  public final LinearLayout row;

  public final AppCompatTextView brand;

  public final AppCompatTextView rating;

  public final AppCompatTextView footer;

  public StrikePriceItemBinding(CardView root, AppCompatTextView name, AppCompatImageView icon,
      AppCompatTextView price, StrikeThTextView strikePrice, AppCompatTextView discount,
      LinearLayout row, AppCompatTextView brand, AppCompatTextView rating,
      AppCompatTextView footer) {
    this.root = root;
    this.name = name;
    this.icon = icon;
    this.price = price;
    this.strikePrice = strikePrice;
    this.discount = discount;
    this.row = row;
    this.brand = brand;
    this.rating = rating;
    this.footer = footer;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /** The product card names its views by their ids. */
  public AppCompatTextView getUnavailable() {
    // Returns name.
    return name;
  }

  public StrikeThTextView getOffPrice() {
    return strikePrice;
  }

  /**
   * Returns discount, not price.
   */
  public AppCompatTextView getPercentView() {
    return discount;
  }

  /**
   * Returns row.
   */
  public LinearLayout getPriceLayout() {
    return row;
  }

  /**
   * Returns brand.
   */
  public AppCompatTextView getStockCount() {
    return brand;
  }
}
