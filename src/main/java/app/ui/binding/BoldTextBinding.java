/*
 * Wraps an already inflated row whose root is a LinearLayout and exposes its one required bold
 * label, found by id below that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

public final class BoldTextBinding implements ViewBinding {
  public final LinearLayout root;

  public final IrsansBoldTextView label;

  public BoldTextBinding(LinearLayout root, IrsansBoldTextView label) {
    this.root = root;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The label must exist below rootView, or a NullPointerException naming the id is thrown. The
   * LinearLayout cast runs only after that check, so a root of another type fails with
   * ClassCastException instead.
   */
  public static BoldTextBinding bind(View rootView) {
    IrsansBoldTextView label = ViewBindings.findChildViewById(rootView, R.id.label);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.label)));
    }
    return new BoldTextBinding((LinearLayout) rootView, label);
  }
}
