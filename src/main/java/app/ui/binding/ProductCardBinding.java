/*
 * Binds an already inflated product card, requiring eight children below a LinearLayout root, and
 * adds getters for four more views that bind does not check. Those getters search the root again
 * with findViewById on every call and return null when the id is absent, so callers must handle
 * null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lormevio.app.R;

import com.lormevio.app.ui.widget.SquareImageView;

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

  /** The search result card of ShopItemAdapter: its title. */
  public AppCompatTextView getTitleView() {
    // Not cached: each call walks the view tree again.
    return root.findViewById(R.id.title_view);
  }

  /** The search result card: the line under the title. */
  public AppCompatTextView getSubtitleView() {
    return root.findViewById(R.id.subtitle_view);
  }

  /** The search result card: the frame around the cover, shown for videos. */
  public FrameLayout getCoverLayout() {
    return root.findViewById(R.id.cover_layout);
  }

  /** The search result card: the cover image. */
  public AppCompatImageView getCoverImage() {
    return root.findViewById(R.id.cover_image);
  }

  public static ProductCardBinding bind(View rootView) {
    int id;
    // Labeled block: each lookup sets id first, and a break jumps past the return to the throw
    // with that id still set.
    missingId: {
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = R.id.image;
      SquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      // For example, with name, price and image found but R.id.discount missing, the break happens
      // here and the message names R.id.discount; row, brand, rating and subtitle are never
      // searched.
      if (discount == null) {
        break missingId;
      }
      id = R.id.row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      id = R.id.brand;
      AppCompatTextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }
      id = R.id.rating;
      AppCompatTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      // The LinearLayout cast runs only after all eight children were found, so a root of another
      // type fails with ClassCastException only at this point.
      return new ProductCardBinding((LinearLayout) rootView, name, price, image, discount, row, brand, rating, subtitle);
    }
    // getResourceName turns the int id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
