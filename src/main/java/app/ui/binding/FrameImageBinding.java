/*
 * Inflates a layout with a FrameLayout root, requires one AppCompatImageView child found by a
 * literal id, and can attach the root to a parent once the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrameImageBinding implements ViewBinding {
  public final FrameLayout root;
  public final AppCompatImageView imageView;

  public FrameImageBinding(FrameLayout root, AppCompatImageView imageView) {
    this.root = root;
    this.imageView = imageView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FrameImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The same literal child id is used in the lookup and in the error message, so the reported
    // name is always the id that was searched.
    View root = inflater.inflate(2131558697, parent, false);
    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362292);
    if (imageView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362292)));
    }
    // root must be a FrameLayout, or the cast throws after the child was found.
    return new FrameImageBinding((FrameLayout) root, imageView);
  }

  /**
   * Delegates and then attaches, so parent receives the root only after the lookup and casts
   * succeeded; parent must be non-null when attachToParent is true.
   */
  public static FrameImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    FrameImageBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
