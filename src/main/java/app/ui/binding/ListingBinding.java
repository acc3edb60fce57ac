/*
 * Inflates the listing screen with no parent and binds a bottom navigation bar, a no-result
 * layout, a RecyclerView and a loading view. inflate checks the four views in order and throws,
 * naming the first missing ID, so a returned binding has no null fields. Which of the list, the
 * loading view and the no-result view is shown is left to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;

public final class ListingBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final BottomNavigationView bottomNav;

  public final LinearLayout noResultView;

  public final RecyclerView recyclerView;

  public final LoadingView loading;

  public ListingBinding(RelativeLayout rootView, BottomNavigationView bottomNav, LinearLayout noResultView, RecyclerView recyclerView, LoadingView loading) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.noResultView = noResultView;
    this.recyclerView = recyclerView;
    this.loading = loading;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ListingBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied; the container it ends up
    // in decides its size.
    View root = inflater.inflate(R.layout.listing, null, false);
    int id;
    missingId: {
      // The bottomNav field is bound from the bottom_menu ID, not from an ID that matches its
      // name.
      id = R.id.bottom_menu;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(root, id);
      if (bottomNav == null) {
        break missingId;
      }
      id = R.id.no_result_view;
      LinearLayout noResultView = ViewBindings.findChildViewById(root, id);
      if (noResultView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }
      // The root must be a RelativeLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ListingBinding((RelativeLayout) root, bottomNav, noResultView, recyclerView, loading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
