package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Root and imageView are both AppCompatImageView; nothing here requires them to differ.
 */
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
}
