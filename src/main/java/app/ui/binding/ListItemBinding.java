package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  public final LinearLayout root;
  public final View topView;
  public final FrameLayout frameView;
  public final View bottomView;
  public final int type;

  /**
   * Every type value returns the same root.
   */
  public final LinearLayout getLinearLayout() {
    switch(type) {
      case 0: return root;
    }
    return root;
  }

  /**
   * The type field never changes the result; this always returns root.
   */
  @Override
  public final View getRoot() {
    switch(type) {
      case 0: return getLinearLayout();
    }
    return getLinearLayout();
  }

  public ListItemBinding(LinearLayout root, View topView, FrameLayout frameView, View bottomView, int type) {
    this.type = type;
    this.root = root;
    this.topView = topView;
    this.frameView = frameView;
    this.bottomView = bottomView;
  }
}
