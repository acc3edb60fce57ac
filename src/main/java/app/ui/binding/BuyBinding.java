/*
 * Inflates a row layout, optionally attaches it to a parent, finds ten required children by id and
 * keeps them with the RelativeLayout root. The three role-named getters return the delete button,
 * price row and unavailable text, which are the same objects held in imageView, infoLayout and
 * noteView. A missing id ends inflate with a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lormevio.app.ui.widget.SquareImageView;
import com.lormevio.app.ui.widget.shop.BuyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

/**
 * Holds final references to the views of one layout; getRoot() returns the RelativeLayout root.
 */
public final class BuyBinding implements ViewBinding {
  public final RelativeLayout root;
  public final BuyView buyView;
  public final AppCompatTextView titleView;
  public final AppCompatImageView imageView;
  public final SquareImageView squareImageView;
  public final AppCompatTextView subtitleView;
  public final LinearLayout infoLayout;
  public final AppCompatTextView priceView;
  public final AppCompatTextView oldPriceView;
  public final LinearLayout footerLayout;
  public final AppCompatTextView noteView;

  /**
   * Assigns the arguments unchanged; inflate passes the found views in the same order as its ids
   * array.
   */
  public BuyBinding(RelativeLayout root,
                    BuyView buyView,
                    AppCompatTextView titleView,
                    AppCompatImageView imageView,
                    SquareImageView squareImageView,
                    AppCompatTextView subtitleView,
                    LinearLayout infoLayout,
                    AppCompatTextView priceView,
                    AppCompatTextView oldPriceView,
                    LinearLayout footerLayout,
                    AppCompatTextView noteView) {
    this.root = root;
    this.buyView = buyView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.squareImageView = squareImageView;
    this.subtitleView = subtitleView;
    this.infoLayout = infoLayout;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
    this.footerLayout = footerLayout;
    this.noteView = noteView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /** The basket row (app.shop.ui2.CartAdapter): delete button, price row and the unavailable text. */
  public AppCompatImageView getDeleteBtn() {
    return imageView;
  }

  public LinearLayout getPriceLayout() {
    return infoLayout;
  }

  public AppCompatTextView getUnavailable() {
    return noteView;
  }

  public static BuyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build the row's LayoutParams
    // from the XML, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.buy, parent, false);
    // The root is added before the lookups run, so a missing id throws after parent already holds
    // the row. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Index order here must match the casts in the constructor call; for example, imageView is
    // ids[2] and becomes v[2], the object getDeleteBtn returns.
    int[] ids = {R.id.buy_view, R.id.title_view, R.id.imageView, R.id.squareImageView, R.id.subtitleView,
        R.id.infoLayout, R.id.price_view, R.id.oldPriceView, R.id.footerLayout, R.id.noteView};
    View[] v = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      v[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (v[i] == null) {
        // Reports only the first missing id in array order; later ids are not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // A cast fails with ClassCastException if the layout declares a different widget class at that
    // position, or if the root is not a RelativeLayout.
    return new BuyBinding((RelativeLayout) root, (BuyView) v[0], (AppCompatTextView) v[1],
        (AppCompatImageView) v[2], (SquareImageView) v[3], (AppCompatTextView) v[4], (LinearLayout) v[5],
        (AppCompatTextView) v[6], (AppCompatTextView) v[7], (LinearLayout) v[8], (AppCompatTextView) v[9]);
  }
}
