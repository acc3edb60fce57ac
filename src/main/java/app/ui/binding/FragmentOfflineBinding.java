/*
 * Inflates the offline screen and binds its category spinner, a layout, the list, a delete button
 * and the loading view. The root is first added to parent if asked. inflate then finds the five
 * children in order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;

public final class FragmentOfflineBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * The spinner widget found under category_spinner.
   */
  public final MaterialSpinner spinner;

  public final LinearLayout layout;

  public final RecyclerView recyclerView;

  /**
   * Held as button but looked up by delete_btn.
   */
  public final FloatingActionButton button;

  public final LoadingView loadingView;

  public FragmentOfflineBinding(RelativeLayout rootView, MaterialSpinner spinner, LinearLayout layout, RecyclerView recyclerView, FloatingActionButton button, LoadingView loadingView) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.button = button;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentOfflineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, and the false argument defers attaching so the
    // flag below decides it.
    View root = inflater.inflate(R.layout.fragment_offline, parent, false);
    // With attachToParent true, parent must be non-null. The root is in parent before the lookups
    // run, so a missing child throws while the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.category_spinner;
      MaterialSpinner spinner = ViewBindings.findChildViewById(root, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(root, id);
      if (layout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.delete_btn;
      FloatingActionButton button = ViewBindings.findChildViewById(root, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // The root must be a RelativeLayout for this cast.
      return new FragmentOfflineBinding((RelativeLayout) root, spinner, layout, recyclerView, button, loadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
