/*
 * Inflates the paint layout without a parent and binds its eight required children under the
 * LinearLayout root: bottom menu, paint view, loading view, frame, colour list, pen size view,
 * toolbar and zoom layout. inflate stops at the first id it cannot find and throws a
 * NullPointerException naming it. When it returns, every field it filled is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lormevio.app.libs.paint.PaintView;
import com.lormevio.app.libs.zoom.ZoomLayout;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.PaintBottomMenuView;
import com.lormevio.app.ui.widget.PaintColorRecyclerView;
import com.lormevio.app.ui.widget.PaintPenSizeView;
import com.lormevio.app.ui.widget.PaintToolbarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

/**
 * Holds final references to the views of one layout; getRoot() returns the LinearLayout root.
 */
public final class PaintBinding implements ViewBinding {
  public final LinearLayout root;
  public final PaintBottomMenuView bottomMenuView;
  public final PaintView paintView;
  public final LoadingView loadingView;
  public final FrameLayout frameView;
  public final PaintColorRecyclerView colorRecyclerView;
  public final PaintPenSizeView penSizeView;
  public final PaintToolbarView toolbarView;
  public final ZoomLayout zoomLayout;

  /**
   * Stores the arguments as given; inflate passes them in the order of its ids array.
   */
  public PaintBinding(LinearLayout root,
                      PaintBottomMenuView bottomMenuView,
                      PaintView paintView,
                      LoadingView loadingView,
                      FrameLayout frameView,
                      PaintColorRecyclerView colorRecyclerView,
                      PaintPenSizeView penSizeView,
                      PaintToolbarView toolbarView,
                      ZoomLayout zoomLayout) {
    this.root = root;
    this.bottomMenuView = bottomMenuView;
    this.paintView = paintView;
    this.loadingView = loadingView;
    this.frameView = frameView;
    this.colorRecyclerView = colorRecyclerView;
    this.penSizeView = penSizeView;
    this.toolbarView = toolbarView;
    this.zoomLayout = zoomLayout;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static PaintBinding inflate(LayoutInflater inflater) {
    // A null parent means the XML root's layout attributes create no LayoutParams until the root
    // is added somewhere.
    View root = inflater.inflate(R.layout.paint, null, false);
    // bottom_menu is index 0 and zoom is index 7; the constructor call casts views at the same
    // indexes, so the two lists must change together.
    int[] ids = {R.id.bottom_menu, R.id.paint, R.id.loading_view, R.id.frame, R.id.paint_recycler,
        R.id.paint_size, R.id.toolbar, R.id.zoom};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Searches the descendants of root only, returning null rather than throwing on a miss.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        // Only the earliest missing id in array order is reported; the ids after it are not
        // searched.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // A different class at any of these ids, or a root that is not a LinearLayout, fails with
    // ClassCastException.
    return new PaintBinding((LinearLayout) root, (PaintBottomMenuView) views[0], (PaintView) views[1],
        (LoadingView) views[2], (FrameLayout) views[3], (PaintColorRecyclerView) views[4],
        (PaintPenSizeView) views[5], (PaintToolbarView) views[6], (ZoomLayout) views[7]);
  }
}
