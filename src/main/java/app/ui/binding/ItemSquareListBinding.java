/*
 * Inflates a square list item, a LinearLayout holding a FrameLayout container, a SquareImageView,
 * a Lottie animation view and a title, and binds all four children. inflate checks them in that
 * order and throws, naming the first one absent. With attachToParent false the root is left
 * unattached for the caller to add, but its layout params still come from parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.SquareImageView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class ItemSquareListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final FrameLayout container;

  public final SquareImageView squareImageView;

  public final LottieAnimationView lottieView;

  public final IrsansTextView title;

  public ItemSquareListBinding(LinearLayout rootView, FrameLayout container, SquareImageView squareImageView, LottieAnimationView lottieView, IrsansTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.squareImageView = squareImageView;
    this.lottieView = lottieView;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemSquareListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately lets parent shape the
    // root's layout params even when the root is not attached.
    View root = inflater.inflate(R.layout.item_square_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // id is set before each search, so after a break it names the missing view; for example, if
      // lottieView is absent, the message names R.id.lottieView.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.squareImageView;
      SquareImageView squareImageView = ViewBindings.findChildViewById(root, id);
      if (squareImageView == null) {
        break missingId;
      }
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(root, id);
      if (lottieView == null) {
        break missingId;
      }
      id = R.id.title;
      IrsansTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }
      // Assumes the layout root is a LinearLayout; any other type throws ClassCastException.
      return new ItemSquareListBinding((LinearLayout) root, container, squareImageView, lottieView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
