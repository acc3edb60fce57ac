/*
 * Binds a payment record from a view that is already inflated: name, card, amount, date, status, a
 * pay container and a reference code. bind searches rootView for the seven IDs in order and
 * throws, naming the first one missing. It neither inflates nor attaches anything, so where
 * rootView came from is up to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class PaymentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final IrsansBoldTextView name;

  public final IrsansTextView card;

  public final IrsansBoldTextView amount;

  public final IrsansTextView date;

  public final IrsansTextView status;

  public final LinearLayout payContainer;

  public final IrsansTextView refCode;

  public PaymentBinding(LinearLayout rootView, IrsansBoldTextView name, IrsansTextView card, IrsansBoldTextView amount, IrsansTextView date, IrsansTextView status, LinearLayout payContainer, IrsansTextView refCode) {
    this.rootView = rootView;
    this.name = name;
    this.card = card;
    this.amount = amount;
    this.date = date;
    this.status = status;
    this.payContainer = payContainer;
    this.refCode = refCode;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, since it is cast at the end; any other type throws
   * ClassCastException after all lookups succeed.
   */
  public static PaymentBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so a break leaves it on the missing view; for example,
      // if name, card and amount are found but date is not, the message names R.id.date.
      id = R.id.name;
      IrsansBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.card;
      IrsansTextView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = R.id.amount;
      IrsansBoldTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }
      id = R.id.date;
      IrsansTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }
      id = R.id.status;
      IrsansTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      // pay_container is the only view here looked up as a LinearLayout; the rest are text views.
      id = R.id.pay_container;
      LinearLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }
      id = R.id.refCode;
      IrsansTextView refCode = ViewBindings.findChildViewById(rootView, id);
      if (refCode == null) {
        break missingId;
      }
      return new PaymentBinding((LinearLayout) rootView, name, card, amount, date, status, payContainer, refCode);
    }
    // The resource name is read from rootView's own resources, so the message works wherever the
    // view came from.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
