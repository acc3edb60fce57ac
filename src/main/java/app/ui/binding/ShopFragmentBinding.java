/*
 * Binds the shop_fragment layout: a wallet balance text, two action text views for charging and
 * withdrawing, and a loading view under a RelativeLayout root. inflate builds the tree with no
 * parent and looks up the four children in order. It throws, naming the first one absent, so a
 * caller either gets all four views or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

public final class ShopFragmentBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Read from id wallet_amount, so the field name and the layout id differ.
   */
  public final IrsansBoldTextView walletBalance;

  /**
   * chargeWallet and withdraw are bold text views rather than Buttons; clicks are wired by the
   * caller through setOnClickListener, which any View accepts.
   */
  public final IrsansBoldTextView chargeWallet;

  public final IrsansBoldTextView withdraw;

  public final LoadingView loadingView;

  public ShopFragmentBinding(RelativeLayout rootView, IrsansBoldTextView walletBalance, IrsansBoldTextView chargeWallet, IrsansBoldTextView withdraw, LoadingView loadingView) {
    this.rootView = rootView;
    this.walletBalance = walletBalance;
    this.chargeWallet = chargeWallet;
    this.withdraw = withdraw;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ShopFragmentBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.shop_fragment, null, false);
    // Holds the id being looked up, so the throw can name whichever view was missing first.
    int id;
    missingId: {
      id = R.id.wallet_amount;
      IrsansBoldTextView walletBalance = ViewBindings.findChildViewById(root, id);
      if (walletBalance == null) {
        break missingId;
      }
      id = R.id.charge_wallet;
      IrsansBoldTextView chargeWallet = ViewBindings.findChildViewById(root, id);
      if (chargeWallet == null) {
        break missingId;
      }
      id = R.id.withdraw;
      IrsansBoldTextView withdraw = ViewBindings.findChildViewById(root, id);
      if (withdraw == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // The cast requires a RelativeLayout root, or ClassCastException is thrown.
      return new ShopFragmentBinding((RelativeLayout) root, walletBalance, chargeWallet, withdraw, loadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
