package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.VerticalGridRecyclerView;

public final class DualGridListBinding implements ViewBinding {
  public final VerticalGridRecyclerView leftGrid;

  public final VerticalGridRecyclerView rightGrid;

  public DualGridListBinding(VerticalGridRecyclerView leftGrid,
      VerticalGridRecyclerView rightGrid) {
    this.leftGrid = leftGrid;
    this.rightGrid = rightGrid;
  }

  /**
   * There is no separate root field. The left grid is returned as root, not the right one.
   */
  @Override
  public final View getRoot() {
    return leftGrid;
  }
}
