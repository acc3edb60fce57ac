/*
 * Inflates a layout whose root is a HorizontalRecyclerView and exposes that single view as both
 * root and recyclerView, with an optional step that attaches it to a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.app.ui.widget.HorizontalRecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class HorizontalListBinding implements ViewBinding {
  public final HorizontalRecyclerView root;
  public final HorizontalRecyclerView recyclerView;

  public HorizontalListBinding(HorizontalRecyclerView root, HorizontalRecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static HorizontalListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(2131558516, parent, false);
    // Guards the cast below: a null result fails here with a NullPointerException whose message is
    // rootView.
    Objects.requireNonNull(root, "rootView");
    // This cast is the only check of the layout's shape; a different root class throws
    // ClassCastException.
    HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) root;
    return new HorizontalListBinding(recyclerView, recyclerView);
  }

  /**
   * Attaches after the binding exists, so parent receives the root only when the cast succeeded;
   * parent must be non-null when attachToParent is true.
   */
  public static HorizontalListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    HorizontalListBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
