/*
 * Inflates a frame that holds two required panels, optionally attaches it to parent, and returns
 * both panels with the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lormevio.app.R;

public final class FrameContainerBinding implements ViewBinding {
  public final FrameLayout root;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public FrameContainerBinding(FrameLayout root, LinearLayout leftPanel, LinearLayout rightPanel) {
    this.root = root;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FrameContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used here only for LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.frame_container, parent, false);
    if (attachToParent) {
      // Runs before the panel lookups, so when a panel is missing, parent already holds the new
      // root as the exception is thrown.
      parent.addView(root);
    }
    // Set to each id just before its lookup, so a break leaves it naming the missing panel. If
    // leftPanel is absent, the rightPanel lookup never runs.
    int id;
    missingId: {
      id = R.id.leftPanel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(root, id);
      if (leftPanel == null) {
        break missingId;
      }
      id = R.id.rightPanel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(root, id);
      if (rightPanel == null) {
        break missingId;
      }
      return new FrameContainerBinding((FrameLayout) root, leftPanel, rightPanel);
    }
    // Reached only through a break; on success the method returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
