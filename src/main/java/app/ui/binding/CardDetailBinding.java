/*
 * Inflates the card detail layout and collects ten required children into fields, keyed by ids
 * that differ from most field names. The two-argument inflate does the lookups without attaching.
 * The three-argument inflate delegates to it and only then adds the root to parent, so a missing
 * child throws before parent is touched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.R;
import androidx.viewbinding.ViewBindings;

public final class CardDetailBinding implements ViewBinding {
  public final CardView root;

  /**
   * Found under the id R.id.labelRegularBold.
   */
  public final AppCompatTextView title;

  public final FrameLayout frame;

  public final AppCompatImageView icon;

  /**
   * Found under R.id.caption.
   */
  public final AppCompatTextView subtitle;

  /**
   * Found under R.id.imageView7.
   */
  public final AppCompatImageView badge;

  /**
   * Found under R.id.scoreRow.
   */
  public final LinearLayout row;

  public final AppCompatTextView countTxt;

  public final AppCompatImageView editBtn;

  public final AppCompatTextView returnValue;

  public final LinearLayout tagContainer;

  public CardDetailBinding(CardView root, AppCompatTextView title, FrameLayout frame,
      AppCompatImageView icon, AppCompatTextView subtitle, AppCompatImageView badge,
      LinearLayout row, AppCompatTextView countTxt, AppCompatImageView editBtn,
      AppCompatTextView returnValue, LinearLayout tagContainer) {
    this.root = root;
    this.title = title;
    this.frame = frame;
    this.icon = icon;
    this.subtitle = subtitle;
    this.badge = badge;
    this.row = row;
    this.countTxt = countTxt;
    this.editBtn = editBtn;
    this.returnValue = returnValue;
    this.tagContainer = tagContainer;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Inflates card_detail without attaching it and checks ten children in order. The root is cast
   * to CardView only after all ten are found.
   */
  public static CardDetailBinding inflate(LayoutInflater inflate, ViewGroup parent) {
      View view = inflate.inflate(R.layout.card_detail, parent, false);
      // Holds the id of the lookup in progress, so after a failed check it names the first missing
      // view. For example, if title, frame and icon are found but R.id.caption is missing, id is
      // R.id.caption when the throw is reached.
      int id;
      id = R.id.labelRegularBold;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.labelRegularBold);
      if (title != null) {
        id = R.id.frame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame);
        if (frame != null) {
          id = R.id.icon;
          AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
          if (icon != null) {
            id = R.id.caption;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.caption);
            if (subtitle != null) {
              id = R.id.imageView7;
              AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageView7);
              if (badge != null) {
                id = R.id.scoreRow;
                LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(view, R.id.scoreRow);
                if (row != null) {
                  id = R.id.count_txt;
                  AppCompatTextView countTxt = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.count_txt);
                  if (countTxt != null) {
                    id = R.id.edit_btn;
                    AppCompatImageView editBtn = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.edit_btn);
                    if (editBtn != null) {
                      id = R.id.return_value;
                      AppCompatTextView returnValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.return_value);
                      if (returnValue != null) {
                        id = R.id.tag_container;
                        LinearLayout tagContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tag_container);
                        if (tagContainer != null) {
                          // The CardView cast runs only on this path, so a root of another type
                          // surfaces as ClassCastException only after every child was found.
                          return new CardDetailBinding((CardView) view, title, frame, icon, subtitle, badge, row,
                              countTxt, editBtn, returnValue, tagContainer);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached by falling out of whichever nested check failed first; the inflated view is then
      // discarded.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  public static CardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    CardDetailBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // getRoot returns the CardView stored by the two-argument inflate.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
