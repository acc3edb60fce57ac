/*
 * Inflates the intro pager layout with no parent and binds its ViewPager2, its page indicator, and
 * the back, next and skip text buttons. inflate checks the five views in order and throws with the
 * resource name of the first one missing, so a binding it returns never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.PageIndicatorView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

public final class IntroPagerBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ViewPager2 pager;

  public final PageIndicatorView pageIndicator;

  public final IrsansBoldTextView backPage;

  public final IrsansBoldTextView nextPage;

  public final IrsansBoldTextView skip;

  public IntroPagerBinding(RelativeLayout rootView, ViewPager2 pager, PageIndicatorView pageIndicator, IrsansBoldTextView backPage, IrsansBoldTextView nextPage, IrsansBoldTextView skip) {
    this.rootView = rootView;
    this.pager = pager;
    this.pageIndicator = pageIndicator;
    this.backPage = backPage;
    this.nextPage = nextPage;
    this.skip = skip;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IntroPagerBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and the caller's container
    // sizes it.
    View root = inflater.inflate(R.layout.intro_pager, null, false);
    int id;
    missingId: {
      // id is set before each lookup, so a failed search leaves it on the missing view; if pager
      // itself is absent, the message names R.id.pager.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(root, id);
      if (pageIndicator == null) {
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
      // skip is the last lookup; only when it is also found does control reach the constructor
      // below.
      id = R.id.skip;
      IrsansBoldTextView skip = ViewBindings.findChildViewById(root, id);
      if (skip == null) {
        break missingId;
      }
      // Assumes the layout's root element is a RelativeLayout; any other type throws
      // ClassCastException.
      return new IntroPagerBinding((RelativeLayout) root, pager, pageIndicator, backPage, nextPage, skip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
