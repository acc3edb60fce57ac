/*
 * Inflates a layout with a RelativeLayout root and no parent, then resolves its required children
 * one literal id at a time and throws on the first that is absent. The found views are stored with
 * the root, and four getters return the buy row, buy view, product list and scroller under
 * id-based names. Because lookups run in the order written, the id named in an exception is the
 * earliest missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds final references to the views of one layout; getRoot() returns the RelativeLayout root.
 */
public final class SearchBinding implements ViewBinding {
  public final RelativeLayout root;
  public final LinearLayout headerLayout;
  public final IrsansBoldTextView titleView;
  public final IrsansEditText searchEditText;
  public final IrsansTextView emptyView;
  public final LoadingView loadingView;
  public final IrsansTextView subtitleView;
  public final RecyclerView recyclerView;
  public final NestedScrollView scrollView;
  public final IrsansTextView footerView;
  public final IrsansTextView noteView;

  /**
   * Assigns the arguments unchanged; inflate passes each found view in the position of its
   * parameter.
   */
  public SearchBinding(RelativeLayout root,
                       LinearLayout headerLayout,
                       IrsansBoldTextView titleView,
                       IrsansEditText searchEditText,
                       IrsansTextView emptyView,
                       LoadingView loadingView,
                       IrsansTextView subtitleView,
                       RecyclerView recyclerView,
                       NestedScrollView scrollView,
                       IrsansTextView footerView,
                       IrsansTextView noteView) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.titleView = titleView;
    this.searchEditText = searchEditText;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.subtitleView = subtitleView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.footerView = footerView;
    this.noteView = noteView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /** Views named by their ids (buy_container, buy_view, product_recycler, scroller). */
  public LinearLayout getBuyContainer() {
    // The buy container is the LinearLayout held in headerLayout.
    return headerLayout;
  }

  /**
   * Returns a bold text view, so the buy control is whatever text view the layout places at that
   * id.
   */
  public IrsansBoldTextView getBuyView() {
    return titleView;
  }

  public RecyclerView getProductRecycler() {
    return recyclerView;
  }

  public NestedScrollView getScroller() {
    return scrollView;
  }

  public static SearchBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until a caller adds it to a container.
    View root = inflater.inflate(2131558663, null, false);
    // Every block follows the same pattern: find, check for null, throw with the name of the
    // literal id just searched. Copying a block means changing both literals together.
    LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131361958);
    if (headerLayout == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131361958)));
    }
    IrsansBoldTextView titleView = (IrsansBoldTextView) ViewBindings.findChildViewById(root, 2131361961);
    if (titleView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131361961)));
    }
    // The cast requires the view at this id to be an IrsansEditText.
    IrsansEditText searchEditText = (IrsansEditText) ViewBindings.findChildViewById(root, 2131361970);
    if (searchEditText == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131361970)));
    }
    IrsansTextView emptyView = (IrsansTextView) ViewBindings.findChildViewById(root, 2131362216);
    if (emptyView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362216)));
    }
    LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(root, 2131362341);
    if (loadingView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362341)));
    }
    IrsansTextView subtitleView = (IrsansTextView) ViewBindings.findChildViewById(root, 2131362511);
    if (subtitleView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362511)));
    }
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131362575);
    if (recyclerView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362575)));
    }
    // The scroller must be a NestedScrollView; a plain ScrollView at this id would fail the cast.
    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, 2131362652);
    if (scrollView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362652)));
    }
    IrsansTextView footerView = (IrsansTextView) ViewBindings.findChildViewById(root, 2131362679);
    if (footerView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362679)));
    }
    // Like every lookup here, a miss at this id ends inflate with a NullPointerException.
    LinearLayout emptyView2 = (LinearLayout) ViewBindings.findChildViewById(root, 2131362794);
    if (emptyView2 == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362794)));
    }
    IrsansTextView noteView = (IrsansTextView) ViewBindings.findChildViewById(root, 2131362881);
    if (noteView == null) {
      throw new NullPointerException(("Missing required view with ID: ")
          .concat(root.getResources().getResourceName(2131362881)));
    }
    // The root is cast here, after all lookups, so a non-RelativeLayout root fails only once every
    // child was found.
    return new SearchBinding((RelativeLayout) root, headerLayout, titleView, searchEditText, emptyView,
        loadingView, subtitleView, recyclerView, scrollView, footerView, noteView);
  }
}
