/*
 * Holds a RelativeLayout root, a discount code view and a loading view. It has no inflate or bind,
 * so callers must find the three views themselves and pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.shop.OffCodeView;

public final class DiscountBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final OffCodeView offView;

  public final LoadingView loading;

  public DiscountBinding(RelativeLayout rootView, OffCodeView offView, LoadingView loading) {
    this.rootView = rootView;
    this.offView = offView;
    this.loading = loading;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
