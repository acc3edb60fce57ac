/*
 * Holds either a LinearLayout or a FrameLayout root, plus an image view and one other view, and
 * uses type to pick which class getRoot casts root to.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableItemBinding implements ViewBinding {
  public final ViewGroup root;
  public final AppCompatImageView bottomView;
  public final View topView;
  public final int type;

  public final FrameLayout getFrameLayout() {
    switch(type) {
      case 1: return (FrameLayout) root;
    }
    return (FrameLayout) root;
  }

  @Override
  public final View getRoot() {
    // Type 0 casts to LinearLayout; type 1 and every other value go through getFrameLayout, so
    // root must match the type given to the constructor.
    switch(type) {
      case 0: return (LinearLayout) root;
      case 1: return getFrameLayout();
    }
    return getFrameLayout();
  }

  /**
   * The caller chooses type here, and nothing checks it against the class of root; a mismatch
   * shows up as ClassCastException in getRoot.
   */
  public SwitchableItemBinding(ViewGroup root, AppCompatImageView bottomView, View topView, int type) {
    this.type = type;
    this.root = root;
    this.bottomView = bottomView;
    this.topView = topView;
  }
}
