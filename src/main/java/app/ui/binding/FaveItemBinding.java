package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.app.ui.widget.FaveImageView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Covers two layouts: type 0 has a LinearLayout root and type 1 a CardView root. The linearLayout
 * field holds a FaveImageView or a RecyclerView to match, so check type before casting it.
 */
public final class FaveItemBinding implements ViewBinding {
  public final ViewGroup root;
  public final View linearLayout;
  public final AppCompatImageView imageView;
  public final IrsansBoldTextView titleView;
  public final int type;

  /**
   * The cast matches the constructor that set type; any nonzero type is treated as a CardView
   * root.
   */
  @Override
  public final View getRoot() {
    switch(type) {
      case 0: return (LinearLayout) root;
      default: return (CardView) root;
    }
  }

  public FaveItemBinding(LinearLayout root, IrsansBoldTextView titleView, AppCompatImageView imageView, FaveImageView linearLayout) {
    this.type = 0;
    this.root = root;
    this.titleView = titleView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
  }

  public FaveItemBinding(CardView root, AppCompatImageView imageView, RecyclerView linearLayout, IrsansBoldTextView titleView) {
    this.type = 1;
    this.root = root;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.titleView = titleView;
  }
}
