/*
 * Holds a festival screen's FrameLayout root, file view, loading view and main layout. All of them
 * are supplied by the caller, since there is no lookup method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.FestivalFileView;
import com.lormevio.app.ui.widget.LoadingView;

public final class FestivalBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FestivalFileView fileView;

  public final LoadingView loadingView;

  public final LinearLayout mainLayout;

  /**
   * Set from the same constructor argument as fileView, so both names reach one view object.
   */
  public final FestivalFileView filesView;

  public FestivalBinding(FrameLayout rootView, FestivalFileView fileView, LoadingView loadingView, LinearLayout mainLayout) {
    this.rootView = rootView;
    this.fileView = fileView;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.filesView = fileView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
