/*
 * Wraps one of two layouts in a single holder, marked by type. Type 0 is a LinearLayout root with
 * a title, an image and a FaveImageView; type 1 is a CardView list dialog resolved through bind.
 * The constructor that is chosen fixes type, and getRoot reads it back to cast root to the
 * matching container. In type 1 the fields keep their names but hold other roles: linearLayout
 * holds the RecyclerView and imageView the close button.
 */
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
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class FaveItemBinding implements ViewBinding {
  public final ViewGroup root;
  public final View linearLayout;
  public final AppCompatImageView imageView;
  public final IrsansBoldTextView titleView;
  /**
   * Set only by the constructors, 0 or 1; getRoot relies on it matching the real class of root.
   */
  public final int type;

  @Override
  public final View getRoot() {
    // Any value other than 0 is treated as the CardView form; the casts only check the class and
    // return the same root object.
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

  /** Type 1, a list dialog: its close button (imageView), list (linearLayout) and title. */
  public static FaveItemBinding bind(View root) {
    AppCompatImageView closeImg = ViewBindings.findChildViewById(root, R.id.close_img);
    RecyclerView recycler = ViewBindings.findChildViewById(root, R.id.recycler);
    IrsansBoldTextView title = ViewBindings.findChildViewById(root, R.id.title_txt);
    // All three lookups run before any check, so the single throw can name whichever one is
    // missing.
    if (closeImg == null || recycler == null || title == null) {
      // The nested conditional picks the first null in the order close_img, recycler, title_txt;
      // for example, with close_img found but recycler and title_txt both absent, the message
      // names recycler.
      int id = closeImg == null ? R.id.close_img : recycler == null ? R.id.recycler : R.id.title_txt;
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // root must be a CardView, or this cast throws after the children were already found.
    return new FaveItemBinding((CardView) root, closeImg, recycler, title);
  }

  public AppCompatImageView getCloseImg() {
    return imageView;
  }

  /**
   * Call only on a type-1 binding, where linearLayout holds the RecyclerView; in type 0 it holds a
   * FaveImageView.
   */
  public RecyclerView getRecycler() {
    return (RecyclerView) linearLayout;
  }

  public FaveItemBinding(CardView root, AppCompatImageView imageView, RecyclerView linearLayout, IrsansBoldTextView titleView) {
    this.type = 1;
    this.root = root;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.titleView = titleView;
  }
}
