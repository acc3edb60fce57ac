/*
 * Holds a product card's ten views supplied by the caller, since there is no factory, and offers
 * getters that return some of those fields under other names. Each getter hands back the same
 * field object, so text set through a getter is seen through the field too.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.SquareImageView;
import com.lormevio.app.ui.widget.shop.LabelItemView;
import com.lormevio.app.ui.widget.textbase.StrikeThTextView;

public final class LabelProductBinding implements ViewBinding {
  public final RelativeLayout root;

  public final AppCompatTextView name;

  public final SquareImageView image;

  public final LabelItemView labelView;

  public final StrikeThTextView strikePrice;

  public final AppCompatTextView price;

  public final LinearLayout row;

  public final AppCompatTextView brand;

  public final AppCompatTextView rating;

  public final AppCompatTextView footer;

  public LabelProductBinding(RelativeLayout root, AppCompatTextView name, SquareImageView image,
      LabelItemView labelView, StrikeThTextView strikePrice, AppCompatTextView price,
      LinearLayout row, AppCompatTextView brand, AppCompatTextView rating,
      AppCompatTextView footer) {
    this.root = root;
    this.name = name;
    this.image = image;
    this.labelView = labelView;
    this.strikePrice = strikePrice;
    this.price = price;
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
  public StrikeThTextView getOffPrice() {
    return strikePrice;
  }

  /**
   * Returns the price field.
   */
  public AppCompatTextView getPercentView() {
    return price;
  }

  /**
   * Returns the row field.
   */
  public LinearLayout getPriceLayout() {
    return row;
  }

  /**
   * Returns the brand field.
   */
  public AppCompatTextView getStockCount() {
    return brand;
  }

  /**
   * Returns rating, not name.
   */
  public AppCompatTextView getTitle() {
    return rating;
  }

  /**
   * Returns the footer field.
   */
  public AppCompatTextView getUnavailable() {
    return footer;
  }
}
