/*
 * Binds the slider layout: a counter text, a RecyclerView and a loading view under a
 * RelativeLayout root. inflate builds the tree without a parent, resolves the three children in
 * order, and throws with the resource name of the first id it cannot find. On success all three
 * fields are non-null.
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
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class SliderBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Read from id page_number, so the field name and the layout id differ.
   */
  public final IrsansTextView counterText;

  public final RecyclerView recyclerView;

  public final LoadingView loadingView;

  public SliderBinding(RelativeLayout rootView, IrsansTextView counterText, RecyclerView recyclerView, LoadingView loadingView) {
    this.rootView = rootView;
    this.counterText = counterText;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SliderBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.slider, null, false);
    // Set before each lookup, so it still holds the failing id when control breaks out to the
    // throw.
    int id;
    missingId: {
      id = R.id.page_number;
      IrsansTextView counterText = ViewBindings.findChildViewById(root, id);
      if (counterText == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // The layout root must be a RelativeLayout, or ClassCastException is thrown here.
      return new SliderBinding((RelativeLayout) root, counterText, recyclerView, loadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
