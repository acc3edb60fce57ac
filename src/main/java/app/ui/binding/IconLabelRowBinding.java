package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a linear row with one icon and one label. The row, not either child, is returned as root.
 */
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
}
