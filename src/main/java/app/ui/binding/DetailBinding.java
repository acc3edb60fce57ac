/*
 * Inflates the detail layout without a parent and binds its scroll view, floating button and
 * loading view into one holder. inflate finds each child in turn and fails on the first missing
 * one, reporting its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;

public final class DetailBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final NestedScrollView scrollView;

  public final FloatingActionButton floatBtn;

  public final LoadingView loadingView;

  public DetailBinding(RelativeLayout rootView, NestedScrollView scrollView, FloatingActionButton floatBtn, LoadingView loadingView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.floatBtn = floatBtn;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DetailBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, so the
    // params come from wherever the caller adds getRoot().
    View root = inflater.inflate(R.layout.detail, null, false);
    int id;
    // This block ends without returning only through a break, which means one lookup returned
    // null; id then still holds that lookup's id.
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.float_btn;
      FloatingActionButton floatBtn = ViewBindings.findChildViewById(root, id);
      if (floatBtn == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a RelativeLayout, otherwise a
      // ClassCastException is thrown here.
      return new DetailBinding((RelativeLayout) root, scrollView, floatBtn, loadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
