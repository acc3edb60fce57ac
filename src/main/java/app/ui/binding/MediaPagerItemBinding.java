/*
 * Builds the page's views in code rather than from a layout resource, so no lookup can fail and
 * inflate never throws for a missing view.
 */
package app.ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.CustomExoPlayerView;

/**
 * One page of the entry media pager: an image and a video player stacked in a frame; the adapter
 * shows one of them.
 */
public final class MediaPagerItemBinding implements ViewBinding {
  public final FrameLayout frameLayout;

  public final AppCompatImageView imageView;

  public final CustomExoPlayerView bottomView;

  public MediaPagerItemBinding(FrameLayout frameLayout, AppCompatImageView imageView, CustomExoPlayerView bottomView) {
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.bottomView = bottomView;
  }

  @Override
  public View getRoot() {
    return frameLayout;
  }

  public static MediaPagerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    FrameLayout frameLayout = new FrameLayout(context);
    // The frame fills its parent in both directions; these plain params are what the parent
    // receives if attachToParent is true.
    frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    AppCompatImageView imageView = new AppCompatImageView(context);
    // FIT_CENTER scales the whole image to fit inside the frame, keeping its aspect ratio.
    imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
    frameLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    // Added after the image, so the player draws on top of it inside the FrameLayout; both
    // children fill the frame, so hiding one of them is what reveals the other.
    CustomExoPlayerView bottomView = new CustomExoPlayerView(context);
    frameLayout.addView(bottomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(frameLayout);
    }
    return new MediaPagerItemBinding(frameLayout, imageView, bottomView);
  }
}
