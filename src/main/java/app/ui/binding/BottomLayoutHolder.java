/*
 * Binds the services-home layout. inflate creates the layout without a parent, then looks up each
 * required child by id in a fixed order. The first id that is not found stops the lookup and
 * throws NullPointerException naming that id's resource. When all ids are found, the views are
 * handed to the constructor, and the fields keep them for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.AnimatedRecyclerView;
import com.lormevio.app.ui.widget.LoadingView;

/**
 * Binds the services home: the category strip and filter button in the bottom layout, the paged
 * list under a pull-to-refresh, and the add-ad button.
 */
public final class BottomLayoutHolder implements ViewBinding {
  /**
   * The layout's root must be a RelativeLayout, because inflate casts to it.
   */
  public final RelativeLayout rootView;

  public final SwipeRefreshLayout swipeRefresh;

  public final AnimatedRecyclerView animatedRecyclerView;

  public final LinearLayout bottomLayout;

  public final RecyclerView categoryRecycler;

  public final View clickView;

  public final FloatingActionButton floatBtn;

  public final LoadingView loadingView;

  /**
   * Only stores the views and does no lookup, so a caller using it directly must pass views that
   * are not null.
   */
  public BottomLayoutHolder(RelativeLayout rootView, SwipeRefreshLayout swipeRefresh, AnimatedRecyclerView animatedRecyclerView, LinearLayout bottomLayout, RecyclerView categoryRecycler, View clickView, FloatingActionButton floatBtn, LoadingView loadingView) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.animatedRecyclerView = animatedRecyclerView;
    this.bottomLayout = bottomLayout;
    this.categoryRecycler = categoryRecycler;
    this.clickView = clickView;
    this.floatBtn = floatBtn;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BottomLayoutHolder inflate(LayoutInflater inflater) {
    // There is no parent and no attach, so the caller is responsible for adding getRoot to a
    // container.
    View root = inflater.inflate(R.layout.service_home, null, false);
    // id always holds the last id looked up, which is the one the error message reports if that
    // view is missing.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.swipe_refresh;
      // findChildViewById searches the root's descendants for the id and returns null when nothing
      // matches.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.animated_recycler_view;
      AnimatedRecyclerView animatedRecyclerView = ViewBindings.findChildViewById(root, id);
      if (animatedRecyclerView == null) {
        break missingId;
      }
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(root, id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.category_recycler;
      RecyclerView categoryRecycler = ViewBindings.findChildViewById(root, id);
      if (categoryRecycler == null) {
        break missingId;
      }
      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(root, id);
      if (clickView == null) {
        break missingId;
      }
      id = R.id.float_btn;
      // A view found under float_btn must really be a FloatingActionButton, or this assignment
      // throws ClassCastException.
      FloatingActionButton floatBtn = ViewBindings.findChildViewById(root, id);
      if (floatBtn == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // This point is reached only when all seven lookups have succeeded.
      return new BottomLayoutHolder((RelativeLayout) root, swipeRefresh, animatedRecyclerView, bottomLayout, categoryRecycler, clickView, floatBtn, loadingView);
    }
    // getResourceName gives the package-qualified name, such as package:id/loading_view when the
    // loading view is the missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
