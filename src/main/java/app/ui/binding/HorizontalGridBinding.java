package app.ui.binding;

import android.view.View;

import com.lormevio.app.ui.widget.HorizontalGridRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a layout whose root is a HorizontalGridRecyclerView; getRoot() returns that root.
 */
public final class HorizontalGridBinding implements ViewBinding {
  public final HorizontalGridRecyclerView root;
  public final HorizontalGridRecyclerView recyclerView;

  /**
   * Nothing here requires root and recyclerView to be distinct objects.
   */
  public HorizontalGridBinding(HorizontalGridRecyclerView root, HorizontalGridRecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * The layout is the recycler view alone, so it stands as both root and recyclerView.
   */
  public static HorizontalGridBinding bind(View rootView) {
    HorizontalGridRecyclerView recyclerView = (HorizontalGridRecyclerView) rootView;
    return new HorizontalGridBinding(recyclerView, recyclerView);
  }
}
