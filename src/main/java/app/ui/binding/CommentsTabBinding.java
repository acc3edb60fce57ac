/*
 * Holds typed references to a comments tab's views. The static bind method looks up the tab strip,
 * item detail, comment list and empty-state view under a root that is already inflated. It returns
 * them in one holder whose fields cannot be reassigned, or throws naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.itempage.ItemDetailView;

public final class CommentsTabBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final ItemDetailView itemDetail;

  public final RecyclerView commentRecycler;

  public final LinearLayout noCommentView;

  public CommentsTabBinding(LinearLayout rootView, TabLayout tabLayout, ItemDetailView itemDetail, RecyclerView commentRecycler, LinearLayout noCommentView) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.itemDetail = itemDetail;
    this.commentRecycler = commentRecycler;
    this.noCommentView = noCommentView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CommentsTabBinding bind(View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw; when all
    // four views are found, the method returns from inside the block.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.item_detail;
      ItemDetailView itemDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemDetail == null) {
        break missingId;
      }
      id = R.id.comment_recycler;
      RecyclerView commentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycler == null) {
        break missingId;
      }
      id = R.id.no_comment_view;
      LinearLayout noCommentView = ViewBindings.findChildViewById(rootView, id);
      if (noCommentView == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is thrown
      // even though every child was found.
      return new CommentsTabBinding((LinearLayout) rootView, tabLayout, itemDetail, commentRecycler, noCommentView);
    }
    // Turns the numeric id into its resource name, so a missing comment list reports the name of
    // R.id.comment_recycler rather than a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
