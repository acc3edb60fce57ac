/*
 * Gives callers typed references to the five views of the purchase_confirm layout under its
 * RelativeLayout root, so they avoid repeated lookups. The static inflate builds the layout and
 * looks up each required child by id in a fixed order. It then either passes all five to the
 * constructor or throws, naming the first id it could not find. getRoot hands the root to whatever
 * hosts the screen, and because the fields are final they point at the same views for the life of
 * the binding.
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
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class PurchaseConfirmBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final IrsansTextView startDateText;

  public final IrsansTextView endDateText;

  public final IrsansTextView infoText;

  public final IrsansBoldTextView confirmSpecial;

  public final LoadingView loadingView;

  public PurchaseConfirmBinding(RelativeLayout rootView, IrsansTextView startDateText, IrsansTextView endDateText, IrsansTextView infoText, IrsansBoldTextView confirmSpecial, LoadingView loadingView) {
    this.rootView = rootView;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.infoText = infoText;
    this.confirmSpecial = confirmSpecial;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PurchaseConfirmBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root is built detached and its own layout_ attributes are not
    // turned into LayoutParams here; whoever later adds getRoot() to a container supplies those.
    View root = inflater.inflate(R.layout.purchase_confirm, null, false);
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed. For example, with startDateText present and endDateText absent, the message names
    // the endDateText resource.
    int id;
    missingId: {
      id = R.id.startDateText;
      IrsansTextView startDateText = ViewBindings.findChildViewById(root, id);
      if (startDateText == null) {
        break missingId;
      }
      id = R.id.endDateText;
      IrsansTextView endDateText = ViewBindings.findChildViewById(root, id);
      if (endDateText == null) {
        break missingId;
      }
      id = R.id.info_txt;
      IrsansTextView infoText = ViewBindings.findChildViewById(root, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.confirm_special;
      IrsansBoldTextView confirmSpecial = ViewBindings.findChildViewById(root, id);
      if (confirmSpecial == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here rather than at the lookups.
      return new PurchaseConfirmBinding((RelativeLayout) root, startDateText, endDateText, infoText, confirmSpecial, loadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
