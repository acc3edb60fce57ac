/*
 * Holds one of three layouts in a single class, told apart by type. Type 0 is a LinearLayout icon
 * row built by inflate, type 1 a SquareFrameLayout form built only through its constructor, and
 * type 2 a CardView comment row built by bind. Each constructor fixes type, and getRoot casts root
 * to the matching container. Fields are typed View so each variant can store different widget
 * classes under the same names; each getter casts a field to the class it holds in one variant
 * only.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.lormevio.app.ui.widget.SquareImageView;
import com.lormevio.app.ui.widget.viewgroup.SquareFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class SquareItemBinding implements ViewBinding {
  public final ViewGroup root;
  public final View linearLayout;
  public final View imageView;
  public final AppCompatTextView titleView;
  public final View squareImageView;
  /**
   * Set only by the constructors to 0, 1 or 2; getRoot relies on it matching the real class of
   * root.
   */
  public final int type;

  @Override
  public final View getRoot() {
    // default covers type 2 and any other value; each cast only checks the class and returns the
    // same root.
    switch(type) {
      case 0: return (LinearLayout) root;
      case 1: return (SquareFrameLayout) root;
      default: return (CardView) root;
    }
  }

  /**
   * In type 0, the AppCompatImageView found first lands in linearLayout and the FrameLayout in
   * imageView, so the field names do not match the widgets they hold.
   */
  public SquareItemBinding(LinearLayout root, AppCompatImageView linearLayout, FrameLayout imageView, AppCompatTextView titleView, AppCompatImageView squareImageView) {
    this.type = 0;
    this.root = root;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.titleView = titleView;
    this.squareImageView = squareImageView;
  }

  /**
   * Type 1 has no factory method here; callers build it with this constructor directly.
   */
  public SquareItemBinding(SquareFrameLayout root, View linearLayout, SquareImageView squareImageView, SquareFrameLayout imageView, AppCompatTextView titleView) {
    this.type = 1;
    this.root = root;
    this.linearLayout = linearLayout;
    this.squareImageView = squareImageView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  /**
   * bind passes title, point, comment id and user name in that order, so they fill titleView,
   * linearLayout, squareImageView and imageView respectively.
   */
  public SquareItemBinding(CardView root, AppCompatTextView titleView, AppCompatTextView linearLayout, AppCompatTextView squareImageView, AppCompatTextView imageView) {
    this.type = 2;
    this.root = root;
    this.titleView = titleView;
    this.linearLayout = linearLayout;
    this.squareImageView = squareImageView;
    this.imageView = imageView;
  }

  public static SquareItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Each lookup below reuses its literal id in the error message, so the name reported is the id
    // that was searched.
    View root = inflater.inflate(2131558450, parent, false);
    AppCompatImageView linearLayout = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362276);
    if (linearLayout == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362276)));
    }
    FrameLayout imageView = (FrameLayout) ViewBindings.findChildViewById(root, 2131362278);
    if (imageView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362278)));
    }
    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362309);
    if (titleView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362309)));
    }
    AppCompatImageView squareImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362849);
    if (squareImageView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362849)));
    }
    // root must be a LinearLayout; this cast runs only after all four lookups succeeded.
    return new SquareItemBinding((LinearLayout) root, linearLayout, imageView, titleView, squareImageView);
  }

  /** The CardView variant, type 2 (a shop comment: title, point, id and user name). */
  public static SquareItemBinding bind(View root) {
    // The array is typed AppCompatTextView, so a view of another class at one of these ids fails
    // with ClassCastException when it is stored.
    int[] ids = {R.id.title_txt, R.id.point_txt, R.id.comment_id_txt, R.id.user_name_txt};
    AppCompatTextView[] views = new AppCompatTextView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Stops at the first missing id in array order and names it in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // root must be a CardView for the cast to pass.
    return new SquareItemBinding((CardView) root, views[0], views[1], views[2], views[3]);
  }

  /**
   * Type 2 only: there linearLayout holds the point text view, while type 0 stores an
   * AppCompatImageView in the same field.
   */
  public AppCompatTextView getFrameView() {
    return (AppCompatTextView) linearLayout;
  }

  /** The LinearLayout variant, type 0: the icon's frame (imageView) and the tick (squareImageView). */
  public FrameLayout getIconContainer() {
    return (FrameLayout) imageView;
  }

  /**
   * Type 0 only: squareImageView holds the image found by the last lookup in inflate.
   */
  public AppCompatImageView getTick() {
    return (AppCompatImageView) squareImageView;
  }

  /**
   * Attaches only after inflate returned a complete binding; parent must be non-null when
   * attachToParent is true.
   */
  public static SquareItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    SquareItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
