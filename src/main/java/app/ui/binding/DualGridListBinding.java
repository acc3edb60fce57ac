/*
 * Inflates a layout whose root is a single vertical grid and exposes that grid as both leftGrid
 * and recyclerView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.VerticalGridRecyclerView;

public final class DualGridListBinding implements ViewBinding {
  public final VerticalGridRecyclerView leftGrid;

  public final VerticalGridRecyclerView recyclerView;

  public DualGridListBinding(VerticalGridRecyclerView leftGrid,
      VerticalGridRecyclerView rightGrid) {
    this.leftGrid = leftGrid;
    // Takes the constructor parameter rightGrid; inflate passes the same grid for both parameters.
    this.recyclerView = rightGrid;
  }

  @Override
  public final View getRoot() {
    return leftGrid;
  }

  /**
   * The layout is the grid alone, so it stands as both leftGrid and recyclerView.
   */
  public static DualGridListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so the
    // cast applies to the grid; parent only supplies LayoutParams.
    VerticalGridRecyclerView grid = (VerticalGridRecyclerView) inflater.inflate(R.layout.dual_grid_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(grid);
    }
    return new DualGridListBinding(grid, grid);
  }
}
