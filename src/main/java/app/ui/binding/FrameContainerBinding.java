package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a frame layout with a left and a right linear panel. The frame itself is returned as root.
 */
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
}
