/*
 * Inflates the PDF viewer layout and binds the PdfViewer, two action images, an orientation toggle
 * and a loading view; extra getters hand out some of these under other names and look up the page
 * label on demand. inflate requires all five views and throws, naming the first missing one, but
 * it never checks page_text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.PdfViewer;

public final class PdfViewerBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final PdfViewer viewer;

  public final AppCompatImageView leftAction;

  public final AppCompatImageView rightAction;

  public final AppCompatImageView orientationToggle;

  public final LoadingView loadingView;

  public PdfViewerBinding(RelativeLayout rootView, PdfViewer viewer, AppCompatImageView leftAction, AppCompatImageView rightAction, AppCompatImageView orientationToggle, LoadingView loadingView) {
    this.rootView = rootView;
    this.viewer = viewer;
    this.leftAction = leftAction;
    this.rightAction = rightAction;
    this.orientationToggle = orientationToggle;
    this.loadingView = loadingView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PdfViewerBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are ignored and the hosting container
    // sizes it.
    View root = inflater.inflate(R.layout.pdf_viewer, null, false);
    int id;
    missingId: {
      // The viewer field is bound from the pdf_pager ID.
      id = R.id.pdf_pager;
      PdfViewer viewer = ViewBindings.findChildViewById(root, id);
      if (viewer == null) {
        break missingId;
      }
      // leftAction comes from x_left and rightAction from x_right; getNavigationView returns
      // leftAction and getOverlayView returns rightAction.
      id = R.id.x_left;
      AppCompatImageView leftAction = ViewBindings.findChildViewById(root, id);
      if (leftAction == null) {
        break missingId;
      }
      id = R.id.x_right;
      AppCompatImageView rightAction = ViewBindings.findChildViewById(root, id);
      if (rightAction == null) {
        break missingId;
      }
      id = R.id.orientationToggle;
      AppCompatImageView orientationToggle = ViewBindings.findChildViewById(root, id);
      if (orientationToggle == null) {
        break missingId;
      }
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(root, id);
      if (loadingView == null) {
        break missingId;
      }
      // Assumes the layout root is a RelativeLayout; any other type throws ClassCastException.
      return new PdfViewerBinding((RelativeLayout) root, viewer, leftAction, rightAction, orientationToggle, loadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }

  /**
   * Returns the same object as the viewer field, so callers may use either.
   */
  public PdfViewer getPdfViewer() {
    return viewer;
  }

  /** The previous-page button, shown from the second page on. */
  public AppCompatImageView getOverlayView() {
    return rightAction;
  }

  /** The next-page button, hidden on the last page. */
  public AppCompatImageView getNavigationView() {
    return leftAction;
  }

  /** The "page x of y" label. */
  public TextView getPageText() {
    // Looked up again on every call rather than stored; it returns null if the layout has no
    // page_text, since inflate never checks for it, and it throws ClassCastException if that view
    // is not a TextView.
    return rootView.findViewById(R.id.page_text);
  }
}
