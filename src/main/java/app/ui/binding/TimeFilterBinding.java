/*
 * Wraps a view tree the caller already has: bind finds the header row, its icon and title, and the
 * footer under the given view, then builds the binding. There is no inflate method, so the caller
 * must inflate or include the layout first and pass in its root. A missing child ends the lookups
 * with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

/**
 * parentView is the root; container is the footer under a second name.
 */
public final class TimeFilterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout header;

  public final AppCompatImageView headerIcon;

  public final IrsansBoldTextView headerTitle;

  public final LinearLayout footer;

  public final LinearLayout container;

  public final LinearLayout parentView;

  /**
   * Takes five views but fills seven fields, because two of them are copies of the root and footer
   * references.
   */
  public TimeFilterBinding(LinearLayout rootView, LinearLayout header, AppCompatImageView headerIcon, IrsansBoldTextView headerTitle, LinearLayout footer) {
    this.rootView = rootView;
    this.header = header;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
    this.footer = footer;
    this.container = footer;
    this.parentView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the LinearLayout root itself. findChildViewById searches only under it, so a
   * view with no children, such as a plain View, fails at the first lookup and the message names
   * header.
   */
  public static TimeFilterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // Each of the four lookups starts from rootView, not from header, so the icon and title are
      // found wherever they sit in the tree.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.header_icon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }
      id = R.id.header_title;
      IrsansBoldTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException if the given view is of another type,
      // after all four lookups have already succeeded.
      return new TimeFilterBinding((LinearLayout) rootView, header, headerIcon, headerTitle, footer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
