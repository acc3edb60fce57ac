/*
 * Inflates a list row with a header title, a card, a horizontal recycler, an icon and a subtitle,
 * all required, and returns them with the LinearLayout root. The root is added to parent before
 * the lookups. The checks are nested, so the first missing id in that order is the one reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.HorizontalRecyclerView;
import androidx.viewbinding.ViewBindings;

public final class HorizontalListItemBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Found under R.id.headerTitle.
   */
  public final AppCompatTextView title;

  public final CardView card;

  public final HorizontalRecyclerView list;

  /**
   * Found under R.id.listIcon.
   */
  public final AppCompatImageView icon;

  /**
   * Found under R.id.subTitle.
   */
  public final AppCompatTextView subtitle;

  public HorizontalListItemBinding(LinearLayout root, AppCompatTextView title, CardView card,
      HorizontalRecyclerView list, AppCompatImageView icon, AppCompatTextView subtitle) {
    this.root = root;
    this.title = title;
    this.card = card;
    this.list = list;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static HorizontalListItemBinding inflate(LayoutInflater inflate, ViewGroup parent,
      boolean attachToParent) {
      View view = inflate.inflate(R.layout.horizontal_list_item, parent, false);
      if (attachToParent) {
        // Runs before the checks, so if a child is missing, parent already holds the new root when
        // the exception is thrown.
        parent.addView(view);
      }
      // Names the lookup in progress. For example, with the header and card found but R.id.list
      // absent, the nested checks stop there and the message names R.id.list; R.id.listIcon and
      // R.id.subTitle are never searched.
      int id;
      id = R.id.headerTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.headerTitle);
      if (title != null) {
        id = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
          id = R.id.list;
          HorizontalRecyclerView list = (HorizontalRecyclerView) ViewBindings.findChildViewById(view, R.id.list);
          if (list != null) {
            id = R.id.listIcon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.listIcon);
            if (icon != null) {
              id = R.id.subTitle;
              AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subTitle);
              if (subtitle != null) {
                // The LinearLayout cast comes last, after all five children were found.
                return new HorizontalListItemBinding((LinearLayout) view, title, card, list, icon, subtitle);
              }
            }
          }
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
