/*
 * Holds typed references to the toolbar's views: the root LinearLayout, the profile and
 * notification images, the menu, search and basket frames and the basket badge view. bind looks up
 * six children by id in a fixed order and builds the binding only when all six are found. getRoot
 * and getToolbarRoot return the same root, while getContainer searches for its frame each time it
 * is called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.viewgroup.BadgeTextView;

public final class ToolbarBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView profile;

  public final FrameLayout menuContainer;

  public final FrameLayout searchContainer;

  public final FrameLayout basketContainer;

  public final BadgeTextView basket;

  public final AppCompatImageView notification;

  public ToolbarBinding(LinearLayout rootView, AppCompatImageView profile, FrameLayout menuContainer, FrameLayout searchContainer, FrameLayout basketContainer, BadgeTextView basket, AppCompatImageView notification) {
    this.rootView = rootView;
    this.profile = profile;
    this.menuContainer = menuContainer;
    this.searchContainer = searchContainer;
    this.basketContainer = basketContainer;
    this.basket = basket;
    this.notification = notification;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ToolbarBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the exception below can name it. Reaching the return means all six views were present.
    missingId: {
      id = R.id.profile;
      AppCompatImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      id = R.id.menu_container;
      FrameLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }
      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      id = R.id.basket_container;
      FrameLayout basketContainer = ViewBindings.findChildViewById(rootView, id);
      if (basketContainer == null) {
        break missingId;
      }
      id = R.id.basket_icon;
      BadgeTextView basket = ViewBindings.findChildViewById(rootView, id);
      if (basket == null) {
        break missingId;
      }
      id = R.id.notification;
      AppCompatImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }
      // The cast assumes the view passed in is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ToolbarBinding((LinearLayout) rootView, profile, menuContainer, searchContainer, basketContainer, basket, notification);
    }
    // Reached only for the first missing view; getResourceName turns its numeric id into a
    // readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  public LinearLayout getToolbarRoot() {
    return rootView;
  }

  /** Holds the logo image as its first child. */
  public FrameLayout getContainer() {
    // This is searched at each call rather than stored by bind, so it returns null when the layout
    // has no logo_container.
    return rootView.findViewById(R.id.logo_container);
  }
}
