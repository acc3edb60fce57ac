/*
 * Holds one filter value row's views: the root, two image views called active and image, and the
 * selectedTxt and title text views. It has no inflate method, so the caller looks up the views and
 * passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FilterValueItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView active;

  public final AppCompatImageView image;

  public final AppCompatTextView selectedTxt;

  public final AppCompatTextView title;

  public FilterValueItemBinding(LinearLayout rootView, AppCompatImageView active, AppCompatImageView image, AppCompatTextView selectedTxt, AppCompatTextView title) {
    this.rootView = rootView;
    this.active = active;
    this.image = image;
    this.selectedTxt = selectedTxt;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
