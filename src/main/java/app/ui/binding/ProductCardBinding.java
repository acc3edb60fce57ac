package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.SquareImageView;

/**
 * Holds the views of a product card, with the outer linear layout as root.
 */
public final class ProductCardBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatTextView name;

  public final AppCompatTextView price;

  public final SquareImageView image;

  public final AppCompatTextView discount;

  public final LinearLayout row;

  public final AppCompatTextView brand;

  public final AppCompatTextView rating;

  public final AppCompatTextView subtitle;

  /**
   * Six arguments are text views of the same type. Swapping two still compiles but binds the wrong
   * view, so keep the order matching the fields.
   */
  public ProductCardBinding(LinearLayout root, AppCompatTextView name, AppCompatTextView price,
      SquareImageView image, AppCompatTextView discount, LinearLayout row,
      AppCompatTextView brand, AppCompatTextView rating, AppCompatTextView subtitle) {
    this.root = root;
    this.name = name;
    this.price = price;
    this.image = image;
    this.discount = discount;
    this.row = row;
    this.brand = brand;
    this.rating = rating;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
