/*
 * Inflates the help dialog layout with no parent and binds seven child views: a close button, a
 * title, a ViewPager2 with its page indicator, and back, next and show-all text buttons. inflate
 * looks up each view in a fixed order and builds the binding only if all seven are found;
 * otherwise it throws, naming the first missing ID. Callers read the public fields directly, and
 * nothing here sets listeners or pages.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.PageIndicatorView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

public final class HelpDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView closeBtn;

  public final IrsansBoldTextView title;

  public final ViewPager2 pager;

  public final PageIndicatorView indicator;

  public final IrsansBoldTextView backPage;

  public final IrsansBoldTextView nextPage;

  public final IrsansBoldTextView showAll;

  public HelpDialogBinding(LinearLayout rootView, AppCompatImageView closeBtn, IrsansBoldTextView title, ViewPager2 pager, PageIndicatorView indicator, IrsansBoldTextView backPage, IrsansBoldTextView nextPage, IrsansBoldTextView showAll) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.title = title;
    this.pager = pager;
    this.indicator = indicator;
    this.backPage = backPage;
    this.nextPage = nextPage;
    this.showAll = showAll;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HelpDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's own layout_width and layout_height attributes are not
    // applied; whichever container later receives the root decides its size.
    View root = inflater.inflate(R.layout.help_dialog, null, false);
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the view that was
    // missing. For example, if closeBtn and title are found but pager is not, the exception below
    // names R.id.pager.
    missingId: {
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(root, id);
      if (closeBtn == null) {
        break missingId;
      }
      id = R.id.title;
      IrsansBoldTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }
      // The indicator field is bound from the pageIndicatorView ID, which the intro pager layout
      // also uses for its indicator.
      id = R.id.pageIndicatorView;
      PageIndicatorView indicator = ViewBindings.findChildViewById(root, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.back_page;
      IrsansBoldTextView backPage = ViewBindings.findChildViewById(root, id);
      if (backPage == null) {
        break missingId;
      }
      id = R.id.next_page;
      IrsansBoldTextView nextPage = ViewBindings.findChildViewById(root, id);
      if (nextPage == null) {
        break missingId;
      }
      id = R.id.show_all;
      IrsansBoldTextView showAll = ViewBindings.findChildViewById(root, id);
      if (showAll == null) {
        break missingId;
      }
      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HelpDialogBinding((LinearLayout) root, closeBtn, title, pager, indicator, backPage, nextPage, showAll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
