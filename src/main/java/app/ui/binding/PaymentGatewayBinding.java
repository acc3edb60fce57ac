/*
 * Holds a RelativeLayout root and its LoadingView; with no inflate or bind method here, the caller
 * supplies both views through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.LoadingView;

public final class PaymentGatewayBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final LoadingView loadingView;

  public PaymentGatewayBinding(RelativeLayout rootView, LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
