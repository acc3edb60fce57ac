/*
 * Wraps an already inflated row, requiring an icon and a label below a LinearLayout root; nothing
 * is inflated here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lormevio.app.R;

public final class IconLabelRowBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatImageView icon;

  public final AppCompatTextView label;

  public IconLabelRowBinding(LinearLayout root, AppCompatImageView icon, AppCompatTextView label) {
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static IconLabelRowBinding bind(View rootView) {
    // Holds the id being searched, so a break out of the block leaves the missing one. If the icon
    // is absent, R.id.label is never looked up.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // The LinearLayout cast runs only after both children were found.
      return new IconLabelRowBinding((LinearLayout) rootView, icon, label);
    }
    // Reached only by a break; getResourceName turns the int id into its resource name for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
