/*
 * Binds the comments screen from a RelativeLayout root that is already inflated. bind finds the
 * bottom navigation, empty-result layout, list and loading view in that order. It throws with the
 * resource name of the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;

public final class FragmentCommentsBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final BottomNavigationView bottomNavigation;

  public final LinearLayout noResultView;

  public final RecyclerView recyclerView;

  public final LoadingView loadingView;

  public FragmentCommentsBinding(RelativeLayout rootView, BottomNavigationView bottomNavigation, LinearLayout noResultView, RecyclerView recyclerView, LoadingView loadingView) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.noResultView = noResultView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentCommentsBinding bind(View rootView) {
    int id;
    missingId: {
      // The navigation view is stored as bottomNavigation but looked up by bottom_menu, so
      // renaming the id in the layout means changing this line too.
      id = R.id.bottom_menu;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      id = R.id.no_result_view;
      LinearLayout noResultView = ViewBindings.findChildViewById(rootView, id);
      if (noResultView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // rootView is cast to RelativeLayout; any other root type throws a ClassCastException here,
      // even after all four children were found.
      return new FragmentCommentsBinding((RelativeLayout) rootView, bottomNavigation, noResultView, recyclerView, loadingView);
    }
    // The message is built from the root's resources, so the id must resolve there for the
    // resource name to be printed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
