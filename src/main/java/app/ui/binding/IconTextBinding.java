/*
 * Holds a LinearLayout row with an icon and a title. With no factory here, the caller finds the
 * views and passes them in, and getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public IconTextBinding(LinearLayout root, AppCompatImageView icon, AppCompatTextView title) {
    this.root = root;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
