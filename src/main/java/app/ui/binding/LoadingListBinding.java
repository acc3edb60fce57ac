/*
 * Inflates a list screen with no parent and returns its required loading view and recycler with
 * the RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;

public final class LoadingListBinding implements ViewBinding {
  public final RelativeLayout root;

  public final LoadingView loading;

  public final RecyclerView list;

  public LoadingListBinding(RelativeLayout root, LoadingView loading, RecyclerView list) {
    this.root = root;
    this.loading = loading;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static LoadingListBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its layout attributes until the
    // caller adds it somewhere.
    View root = inflater.inflate(R.layout.loading_list, null, false);
    // Set before each lookup, so a break leaves the missing id. If the loading view is absent, the
    // list is never searched.
    int id;
    missingId: {
      id = R.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(root, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }
      // The RelativeLayout cast runs only after both children were found.
      return new LoadingListBinding((RelativeLayout) root, loading, list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
