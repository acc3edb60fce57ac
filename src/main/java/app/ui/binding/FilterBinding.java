/*
 * Stores six views of one filter section: root, header, footer, icon, title and a parent layout.
 * Nothing here finds them, so whoever builds the holder must pass views that were already looked
 * up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FilterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout footer;

  public final LinearLayout header;

  public final AppCompatImageView icon;

  public final AppCompatTextView title;

  public final LinearLayout parentView;

  public FilterBinding(LinearLayout rootView, LinearLayout footer, LinearLayout header, AppCompatImageView icon, AppCompatTextView title, LinearLayout parentView) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.icon = icon;
    this.title = title;
    this.parentView = parentView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
