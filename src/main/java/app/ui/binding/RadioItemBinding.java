/*
 * Inflates a radio option row with a LinearLayout root and looks up its children one literal id at
 * a time. Each lookup throws a NullPointerException naming its id before later ids are tried. The
 * three-argument inflate attaches the root to parent only after every lookup has passed.
 * getPriceContainer returns contentLayout under its row name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds final references to the views of one layout; getRoot() returns the LinearLayout root.
 */
public final class RadioItemBinding implements ViewBinding {
  public final LinearLayout root;
  public final AppCompatTextView titleView;
  public final LinearLayout contentLayout;
  public final AppCompatRadioButton radioButton;
  public final AppCompatTextView subtitleView;
  public final AppCompatTextView priceView;

  /**
   * Assigns the arguments unchanged; the order follows the lookups in inflate.
   */
  public RadioItemBinding(LinearLayout root,
                          AppCompatTextView titleView,
                          LinearLayout contentLayout,
                          AppCompatRadioButton radioButton,
                          AppCompatTextView subtitleView,
                          AppCompatTextView priceView) {
    this.root = root;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.radioButton = radioButton;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static RadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(2131558618, parent, false);
    // Each block uses the same literal in the lookup and in the message, so the reported name is
    // the id just searched; a copied block must change both.
    AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362060);
    if (titleView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362060)));
    }
    // This is the row that getPriceContainer returns.
    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131362563);
    if (contentLayout == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362563)));
    }
    // The cast needs the view at this id to be an AppCompatRadioButton or one of its subclasses.
    AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(root, 2131362591);
    if (radioButton == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362591)));
    }
    AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362789);
    if (subtitleView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362789)));
    }
    AppCompatTextView priceView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362866);
    if (priceView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362866)));
    }
    // Like the lookups above it, this one must succeed, or inflate throws.
    AppCompatImageView radioButton2 = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362875);
    if (radioButton2 == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362875)));
    }
    // The root is cast last, so a non-LinearLayout root fails only after all lookups passed.
    return new RadioItemBinding((LinearLayout) root, titleView, contentLayout, radioButton, subtitleView, priceView);
  }

  /**
   * Delegates and then attaches, so parent never receives a root whose lookups failed; parent must
   * be non-null when attachToParent is true.
   */
  public static RadioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    RadioItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  /** contentLayout is the price_container row. */
  public LinearLayout getPriceContainer() {
    return contentLayout;
  }
}
