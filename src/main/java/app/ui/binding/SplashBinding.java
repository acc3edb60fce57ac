/*
 * Binds the splash layout: a logo image, a bold title text and a FrameLayout content area under a
 * RelativeLayout root. inflate builds the tree with no parent and looks up the three children in
 * order. It throws naming the first id not found, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

public final class SplashBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatImageView logoView;

  public final IrsansBoldTextView titleView;

  /**
   * As a FrameLayout, this area stacks its children over one another in the order they are added,
   * with the last added drawn on top.
   */
  public final FrameLayout contentLayout;

  public SplashBinding(RelativeLayout rootView, AppCompatImageView logoView, IrsansBoldTextView titleView, FrameLayout contentLayout) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SplashBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.splash, null, false);
    int id;
    missingId: {
      // The layout id is logo while the field is logoView.
      id = R.id.logo;
      AppCompatImageView logoView = ViewBindings.findChildViewById(root, id);
      if (logoView == null) {
        break missingId;
      }
      id = R.id.title_view;
      IrsansBoldTextView titleView = ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }
      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SplashBinding((RelativeLayout) root, logoView, titleView, contentLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
