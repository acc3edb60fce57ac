/*
 * Binds an already inflated page with eleven required children below a RelativeLayout root. Its
 * getters return the same field objects under other names, so a view reached through a getter and
 * one reached through its field are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

import com.lormevio.app.ui.widget.DotProgressBar;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class SliderPageBinding implements ViewBinding {
  public final RelativeLayout root;

  /**
   * Also returned by getAddBtn.
   */
  public final FrameLayout imageFrame;

  public final AppCompatImageView logo;

  public final RelativeLayout sliderRoot;

  /**
   * Also returned by getDeleteBtn.
   */
  public final FrameLayout sliderFrame;

  public final ImageSwitcher switcher;

  public final IrsansTextView titleText;

  public final IrsansTextView subtitleText;

  /**
   * Also returned by getNumberView.
   */
  public final LinearLayout actions;

  /**
   * Not returned by any getter; getProgressBar returns leftFrame instead.
   */
  public final DotProgressBar progress;

  /**
   * Also returned by getProgressBar.
   */
  public final FrameLayout leftFrame;

  /**
   * Also returned by getTextView.
   */
  public final FrameLayout rightFrame;

  public SliderPageBinding(RelativeLayout root, FrameLayout imageFrame, AppCompatImageView logo,
      RelativeLayout sliderRoot, FrameLayout sliderFrame, ImageSwitcher switcher,
      IrsansTextView titleText, IrsansTextView subtitleText, LinearLayout actions,
      DotProgressBar progress, FrameLayout leftFrame, FrameLayout rightFrame) {
    this.root = root;
    this.imageFrame = imageFrame;
    this.logo = logo;
    this.sliderRoot = sliderRoot;
    this.sliderFrame = sliderFrame;
    this.switcher = switcher;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actions = actions;
    this.progress = progress;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /** The buy button (BuyView) names its views by their ids. */
  public FrameLayout getAddBtn() {
    return imageFrame;
  }

  public AppCompatImageView getAddImg() {
    return logo;
  }

  public RelativeLayout getItemRootLayout() {
    return sliderRoot;
  }

  public FrameLayout getDeleteBtn() {
    return sliderFrame;
  }

  public ImageSwitcher getThemeImageSwitcher() {
    return switcher;
  }

  public IrsansTextView getNormalView() {
    return titleText;
  }

  public IrsansTextView getNumberTxt() {
    return subtitleText;
  }

  public LinearLayout getNumberView() {
    return actions;
  }

  public FrameLayout getProgressBar() {
    return leftFrame;
  }

  public FrameLayout getTextView() {
    return rightFrame;
  }

  public static SliderPageBinding bind(View rootView) {
    int[] ids = {R.id.imageFrame, R.id.logo, R.id.sliderRoot, R.id.sliderFrame, R.id.switcher,
        R.id.titleText, R.id.subtitleText, R.id.actions, R.id.progress, R.id.leftFrame, R.id.rightFrame};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Stops at the first missing id in array order. If R.id.logo is absent, the message names it
      // and R.id.sliderRoot onward are never searched.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The RelativeLayout cast on rootView runs only after all eleven lookups succeed.
    return new SliderPageBinding((RelativeLayout) rootView, (FrameLayout) views[0],
        (AppCompatImageView) views[1], (RelativeLayout) views[2], (FrameLayout) views[3],
        (ImageSwitcher) views[4], (IrsansTextView) views[5], (IrsansTextView) views[6],
        (LinearLayout) views[7], (DotProgressBar) views[8], (FrameLayout) views[9],
        (FrameLayout) views[10]);
  }
}
