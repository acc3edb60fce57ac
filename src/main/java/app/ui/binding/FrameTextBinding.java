/*
 * Inflates a frame with a title, an icon and a subtitle, all required, and returns them with the
 * FrameLayout root. The two-argument inflate never attaches. The three-argument one calls it and
 * adds the root to parent only after every lookup has passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.R;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * Found under R.id.description.
   */
  public final AppCompatTextView title;

  public final AppCompatImageView icon;

  /**
   * Found under R.id.title, not R.id.description.
   */
  public final AppCompatTextView subtitle;

  public FrameTextBinding(FrameLayout root, AppCompatTextView title, AppCompatImageView icon,
      AppCompatTextView subtitle) {
    this.root = root;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FrameTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(R.layout.frame_text, parent, false);
    // Tracks the lookup in progress. If the description and icon are found but R.id.title is not,
    // the message names R.id.title.
    int id;
    id = R.id.description;
    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.description);
    if (title != null) {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
      if (icon != null) {
        // This cast runs before the subtitle check, so a root of another type fails with
        // ClassCastException even when R.id.title is also missing.
        FrameLayout root = (FrameLayout) view;
        id = R.id.title;
        AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
        if (subtitle != null) {
          return new FrameTextBinding(root, title, icon, subtitle);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  public static FrameTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    FrameTextBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
