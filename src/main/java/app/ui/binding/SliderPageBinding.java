package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.DotProgressBar;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

/**
 * Holds the views of a slider page. root is the outer relative layout; sliderRoot is a separate
 * relative layout field, not the root.
 */
public final class SliderPageBinding implements ViewBinding {
  public final RelativeLayout root;

  public final FrameLayout imageFrame;

  public final AppCompatImageView logo;

  public final RelativeLayout sliderRoot;

  public final FrameLayout sliderFrame;

  public final ImageSwitcher switcher;

  public final IrsansTextView titleText;

  public final IrsansTextView subtitleText;

  public final LinearLayout actions;

  public final DotProgressBar progress;

  public final FrameLayout leftFrame;

  public final FrameLayout rightFrame;

  /**
   * Four frame layouts, two relative layouts and two text views share types, so a swapped argument
   * still compiles. Keep the order matching the fields.
   */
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
}
