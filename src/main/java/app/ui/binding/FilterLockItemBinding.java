/*
 * Inflates one filter value row, a LinearLayout holding an image view and a text view, and returns
 * both children bound. The caller chooses whether the row is added to parent right away.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

/**
 * One value of a parental filter: a lock or check icon and the value's name.
 */
public final class FilterLockItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView firstView;

  public final AppCompatTextView secondView;

  public FilterLockItemBinding(LinearLayout rootView, AppCompatImageView firstView, AppCompatTextView secondView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  /**
   * Returns LinearLayout as a covariant override, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FilterLockItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root's layout_
    // attributes without attaching the row yet.
    View root = inflater.inflate(R.layout.filter_lock_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The row is attached
    // before the lookups, so if a child is missing it stays in parent when the exception is
    // thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.firstView;
      AppCompatImageView firstView = ViewBindings.findChildViewById(root, id);
      if (firstView == null) {
        break missingId;
      }
      id = R.id.secondView;
      AppCompatTextView secondView = ViewBindings.findChildViewById(root, id);
      if (secondView == null) {
        break missingId;
      }
      return new FilterLockItemBinding((LinearLayout) root, firstView, secondView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
