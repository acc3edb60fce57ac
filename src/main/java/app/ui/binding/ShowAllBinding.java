package app.ui.binding;

import android.view.View;

import com.lormevio.app.ui.widget.shop.ShowAllView;

import androidx.viewbinding.ViewBinding;

/**
 * The ShowAllView root is the only view held; getRoot() returns it unchanged.
 */
public final class ShowAllBinding implements ViewBinding {
  public final ShowAllView root;

  public ShowAllBinding(ShowAllView root) {
    this.root = root;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ShowAllBinding bind(View rootView) {
    return new ShowAllBinding((ShowAllView) rootView);
  }
}
