/*
 * Binds a row made of a container, an icon and a label, with two constructors whose parameter
 * order sets the variant. The only factory builds variant 0 from unchecked findViewById results,
 * so icon or label may be null if their ids are absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

public final class SwitchableRowBinding implements ViewBinding {
  // Tells which of the two layouts this binding was created for.
  public final int variant;

  public final LinearLayout container;

  public final AppCompatImageView icon;

  public final AppCompatTextView label;

  /**
   * Variant 0 takes the label before the icon, and its bold label is stored in the wider
   * AppCompatTextView field.
   */
  public SwitchableRowBinding(LinearLayout container, IrsansBoldTextView label, AppCompatImageView icon) {
    variant = 0;
    this.container = container;
    this.label = label;
    this.icon = icon;
  }

  public SwitchableRowBinding(LinearLayout container, AppCompatImageView icon, AppCompatTextView label) {
    variant = 1;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  /**
   * Both branches return the same field, so the variant does not change the result.
   */
  public final LinearLayout getContainer() {
    switch (variant) {
      case 0:
        return container;
      default:
        return container;
    }
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return getContainer();
      default:
        return getContainer();
    }
  }
  /**
   * Inflates the row layout, whose bold label comes before the icon (variant 0).
   */
  public static SwitchableRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only. Attaching is done by hand below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.switchable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The casts give the arguments the static types of the variant-0 constructor's parameters, so
    // overload resolution picks that constructor; a view of another class fails the cast with
    // ClassCastException.
    return new SwitchableRowBinding((LinearLayout) root, (IrsansBoldTextView) root.findViewById(R.id.label),
        (AppCompatImageView) root.findViewById(R.id.icon));
  }
}
