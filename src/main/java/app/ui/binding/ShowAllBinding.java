package app.ui.binding;

import android.view.View;

import com.lormevio.app.ui.widget.shop.ShowAllView;

import n1.a_2;

/**
 * The ShowAllView root is the only view held; b() returns it unchanged.
 */
public final class ShowAllBinding implements a_2 {
  public final ShowAllView root;

  public ShowAllBinding(ShowAllView root) {
    this.root = root;
  }

  @Override
  public final View b() {
    return root;
  }
}
