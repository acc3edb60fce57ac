/*
 * Exposes one banner view under two field names; getRoot returns firstBanner.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.libs.bannerview.view.RecyclerBanner;

public final class DoubleBannerBinding implements ViewBinding {
  public final RecyclerBanner firstBanner;

  public final RecyclerBanner secondBanner;

  public DoubleBannerBinding(RecyclerBanner firstBanner, RecyclerBanner secondBanner) {
    this.firstBanner = firstBanner;
    this.secondBanner = secondBanner;
  }

  @Override
  public final View getRoot() {
    return firstBanner;
  }

  /**
   * The layout is the banner alone, so it stands as both firstBanner and secondBanner.
   */
  public static DoubleBannerBinding bind(View rootView) {
    // Fails with ClassCastException if rootView is not a RecyclerBanner. Nothing is searched,
    // because the root is the banner itself.
    RecyclerBanner banner = (RecyclerBanner) rootView;
    // Both fields hold one object, so a change made through secondBanner is seen through
    // firstBanner.
    return new DoubleBannerBinding(banner, banner);
  }
}
