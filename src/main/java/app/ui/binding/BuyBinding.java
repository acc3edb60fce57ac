package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lormevio.app.ui.widget.SquareImageView;
import com.lormevio.app.ui.widget.shop.BuyView;

import androidx.viewbinding.ViewBinding;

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
   * Arguments are positional. Five share AppCompatTextView and two share LinearLayout, so a
   * swapped pair compiles yet binds the wrong views. Nulls are stored unchecked and fail only on
   * use.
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
}
