package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

/**
 * Holds the views of a detail page, with the outer relative layout as root.
 */
public final class DetailPageBinding implements ViewBinding {
  public final RelativeLayout root;

  public final IrsansBoldTextView titleText;

  public final IrsansBoldTextView priceText;

  public final IrsansTextView caption;

  public final IrsansBoldTextView subtitleText;

  public final IrsansTextView infoText;

  public final LinearLayout actionRow;

  public final LoadingView loading;

  public final IrsansBoldTextView footerText;

  public final LinearLayout extraRow;

  public final RecyclerView recycler;

  /**
   * Many arguments share a type: four bold text views, two text views and two linear rows. A
   * swapped pair still compiles, so keep the order matching the fields.
   */
  public DetailPageBinding(RelativeLayout root, IrsansBoldTextView titleText,
      IrsansBoldTextView priceText, IrsansTextView caption, IrsansBoldTextView subtitleText,
      IrsansTextView infoText, LinearLayout actionRow, LoadingView loading,
      IrsansBoldTextView footerText, LinearLayout extraRow, RecyclerView recycler) {
    this.root = root;
    this.titleText = titleText;
    this.priceText = priceText;
    this.caption = caption;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.actionRow = actionRow;
    this.loading = loading;
    this.footerText = footerText;
    this.extraRow = extraRow;
    this.recycler = recycler;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
