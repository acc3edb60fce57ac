/*
 * Inflates a layout whose root is itself an image view, and wraps it so that the same
 * AppCompatImageView is both root and imageView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.R;

public final class DualImageBinding implements ViewBinding {
  public final AppCompatImageView root;
  public final AppCompatImageView imageView;

  public DualImageBinding(AppCompatImageView root, AppCompatImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The layout is a single image view, so it fills both fields.
   */
  public static DualImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // No child lookup happens: the inflated root is cast directly, so a layout whose root is not
    // an AppCompatImageView fails here with ClassCastException.
    AppCompatImageView root = (AppCompatImageView) inflater.inflate(R.layout.dual_image, parent, false);
    // The root is added only after the cast succeeds; parent must be non-null when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return new DualImageBinding(root, root);
  }
}
