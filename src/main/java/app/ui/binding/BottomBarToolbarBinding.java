/*
 * Inflates the bottom bar and toolbar layout with no parent and returns both required children
 * together with the RelativeLayout root. Both lookups run before either result is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

import com.lormevio.app.ui.widget.ToolbarView;

import nl.joery.animatedbottombar.AnimatedBottomBar;

public final class BottomBarToolbarBinding implements ViewBinding {
  public final RelativeLayout root;

  /**
   * Filled from the view with id R.id.bottomBar, which the constructor receives as bottomBar.
   */
  public final AnimatedBottomBar bottomMenu;

  public final ToolbarView toolbar;

  public BottomBarToolbarBinding(RelativeLayout root, AnimatedBottomBar bottomBar,
      ToolbarView toolbar) {
    this.root = root;
    this.bottomMenu = bottomBar;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static BottomBarToolbarBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no LayoutParams until the caller
    // adds it to a container.
    View root = inflater.inflate(R.layout.bottom_bar_toolbar, null, false);
    AnimatedBottomBar bottomBar = ViewBindings.findChildViewById(root, R.id.bottomBar);
    ToolbarView toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
    if (bottomBar == null || toolbar == null) {
      // The bottom bar wins when both are missing: if neither view exists, the message names
      // R.id.bottomBar and the toolbar is never reported.
      int id = bottomBar == null ? R.id.bottomBar : R.id.toolbar;
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return new BottomBarToolbarBinding((RelativeLayout) root, bottomBar, toolbar);
  }
}
