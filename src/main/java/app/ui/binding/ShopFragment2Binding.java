/*
 * Binds the shop_fragment2 layout: a RecyclerView, a loading view, a platform RatingBar and a text
 * view for a rating under a RelativeLayout root. inflate builds the tree without a parent,
 * resolves the four children in order, and throws with the first missing id's resource name. A
 * returned binding therefore has all four fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class ShopFragment2Binding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final LoadingView loadingView;

  /**
   * This is the platform android.widget.RatingBar, whose value is read and written as a float
   * number of stars.
   */
  public final RatingBar ratingBar;

  public final IrsansTextView ratingText;

  public ShopFragment2Binding(RelativeLayout rootView, RecyclerView recyclerView, LoadingView loadingView, RatingBar ratingBar, IrsansTextView ratingText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.ratingBar = ratingBar;
    this.ratingText = ratingText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ShopFragment2Binding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.shop_fragment2, null, false);
    // Set before each lookup, so after a break it still holds the failing id for the message
    // below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(root, id);
      if (ratingBar == null) {
        break missingId;
      }
      // The field is named ratingText but the layout id is average_txt; searching the layout for
      // ratingText finds nothing.
      id = R.id.average_txt;
      IrsansTextView ratingText = ViewBindings.findChildViewById(root, id);
      if (ratingText == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ShopFragment2Binding((RelativeLayout) root, recyclerView, loadingView, ratingBar, ratingText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
