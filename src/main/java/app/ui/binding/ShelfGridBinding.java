/*
 * Binds the shelf_grid layout: two image views and a BouncyRecyclerView under a FrameLayout root.
 * inflate builds the tree with no parent and looks up the three children in order. When one lookup
 * returns null it skips the rest and throws, naming that view's resource, so a returned binding
 * always has all three views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.libs.bouncy.BouncyRecyclerView;

public final class ShelfGridBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView coverImage;

  /**
   * Despite its name, this is an AppCompatImageView, not a ViewGroup, so it cannot hold child
   * views.
   */
  public final AppCompatImageView coverContainer;

  public final BouncyRecyclerView recyclerView;

  public ShelfGridBinding(FrameLayout rootView, AppCompatImageView coverImage, AppCompatImageView coverContainer, BouncyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.coverContainer = coverContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ShelfGridBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.shelf_grid, null, false);
    int id;
    missingId: {
      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(root, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.coverContainer;
      AppCompatImageView coverContainer = ViewBindings.findChildViewById(root, id);
      if (coverContainer == null) {
        break missingId;
      }
      // The recyclerView id is also used by other layouts; the search stays under this root, so
      // only this layout's list is found.
      id = R.id.recyclerView;
      BouncyRecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ShelfGridBinding((FrameLayout) root, coverImage, coverContainer, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
