/*
 * Binds a menu column item to a view that is already inflated. bind looks up the icon, name,
 * festival menu and "soon" layout in that order and throws on the first one missing. It does not
 * inflate anything itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.FestivalMenuView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

/**
 * Fields point into the bound view tree and stay valid for as long as that view is kept.
 */
public final class ColumnItemMenuBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatImageView icon;

  public final IrsansBoldTextView nameTxt;

  public final FestivalMenuView festivalMenuView;

  public final LinearLayout soonLayout;

  public ColumnItemMenuBinding(RelativeLayout rootView, AppCompatImageView icon, IrsansBoldTextView nameTxt, FestivalMenuView festivalMenuView, LinearLayout soonLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameTxt = nameTxt;
    this.festivalMenuView = festivalMenuView;
    this.soonLayout = soonLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the RelativeLayout root of the menu item layout, because the cast at the end
   * requires it.
   */
  public static ColumnItemMenuBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      // The name text is found under the id name, but is stored in the field nameTxt.
      id = R.id.name;
      IrsansBoldTextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }
      id = R.id.festival_menu;
      FestivalMenuView festivalMenuView = ViewBindings.findChildViewById(rootView, id);
      if (festivalMenuView == null) {
        break missingId;
      }
      // The soon layout is the last required view, so a failure reported here means all earlier
      // views were found.
      id = R.id.soon_layout;
      LinearLayout soonLayout = ViewBindings.findChildViewById(rootView, id);
      if (soonLayout == null) {
        break missingId;
      }
      // Reached only when all four children have been found.
      return new ColumnItemMenuBinding((RelativeLayout) rootView, icon, nameTxt, festivalMenuView, soonLayout);
    }
    // The message names the first missing id, as resolved through the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
