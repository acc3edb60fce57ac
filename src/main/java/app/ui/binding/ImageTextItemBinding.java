/*
 * Inflates an item with a leading icon, a frame, a badge image and a title, all required, and
 * returns them with the LinearLayout root. The two-argument inflate checks the children without
 * attaching. The three-argument one adds the root to parent only after that check succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.R;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Found under R.id.leadingIcon.
   */
  public final AppCompatImageView icon;

  /**
   * Found under R.id.containerFrame.
   */
  public final FrameLayout container;

  /**
   * Found under R.id.icon, not in the field named icon.
   */
  public final AppCompatImageView badge;

  public final AppCompatTextView title;

  public ImageTextItemBinding(LinearLayout root, AppCompatImageView icon, FrameLayout container,
      AppCompatImageView badge, AppCompatTextView title) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.badge = badge;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ImageTextItemBinding inflate(LayoutInflater inflate, ViewGroup parent) {
      View view = inflate.inflate(R.layout.image_text_item, parent, false);
      // Names the lookup in progress. If R.id.leadingIcon and R.id.containerFrame are found but
      // R.id.icon is not, the message names R.id.icon and the title is never searched.
      int id;
      id = R.id.leadingIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.leadingIcon);
      if (icon != null) {
        id = R.id.containerFrame;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.containerFrame);
        if (container != null) {
          id = R.id.icon;
          AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
          if (badge != null) {
            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
              // The LinearLayout cast runs only once all four children exist.
              return new ImageTextItemBinding((LinearLayout) view, icon, container, badge, title);
            }
          }
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    ImageTextItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
