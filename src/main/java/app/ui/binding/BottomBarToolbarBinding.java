package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.ToolbarView;

import nl.joery.animatedbottombar.AnimatedBottomBar;

/**
 * Holds a relative layout containing the animated bottom bar and the toolbar. The relative layout
 * is returned as root.
 */
public final class BottomBarToolbarBinding implements ViewBinding {
  public final RelativeLayout root;

  public final AnimatedBottomBar bottomBar;

  public final ToolbarView toolbar;

  public BottomBarToolbarBinding(RelativeLayout root, AnimatedBottomBar bottomBar,
      ToolbarView toolbar) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
