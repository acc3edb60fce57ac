/*
 * Inflates one slider page layout, a FrameLayout holding a single AppCompatImageView, and adds it
 * to the given parent only when attachToParent is true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class ItemImageSliderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView image;

  public ItemImageSliderBinding(FrameLayout rootView, AppCompatImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemImageSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; attaching is done afterwards by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }
      return new ItemImageSliderBinding((FrameLayout) root, image);
    }
    // Reached only when image is missing; id is still R.id.image, the only view checked.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
