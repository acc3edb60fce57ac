/*
 * Inflates the sort popup header layout and exposes its LinearLayout root and its SortView tab
 * strip as final fields. inflate builds the binding from the layout, while the constructor just
 * stores views the caller already holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.SortView;

public final class HeaderSortPopupBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final SortView sortTabs;

  public HeaderSortPopupBinding(LinearLayout rootView, SortView sortTabs) {
    this.rootView = rootView;
    this.sortTabs = sortTabs;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HeaderSortPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it;
    // attaching happens separately below, and only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_sort_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.sortTabs;
      SortView sortTabs = ViewBindings.findChildViewById(root, id);
      if (sortTabs == null) {
        break missingId;
      }
      return new HeaderSortPopupBinding((LinearLayout) root, sortTabs);
    }
    // Reached only if sortTabs was not found; id still holds R.id.sortTabs, so the message names
    // that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
