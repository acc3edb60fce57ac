package app.ui.binding;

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
   * Every parameter has a distinct type, so the compiler rejects swapped arguments. Nulls are
   * stored unchecked and fail only when that field is used.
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
}
