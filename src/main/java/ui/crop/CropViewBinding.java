/*
 * View binding over a FrameLayout whose variant picks the root type. Variant 0 returns the root
 * cast to CropImageView, and any other value returns it as a FrameLayout.
 */
package ui.crop;

import android.view.View;
import android.widget.FrameLayout;

import com.canhub.cropper.CropImageView;

import androidx.viewbinding.ViewBinding;

  public final class CropViewBinding implements ViewBinding {
    public final int variant;
    public final FrameLayout rootLayout;

    public final FrameLayout secondaryLayout;

    public CropViewBinding(FrameLayout rootLayout, /* unused */ FrameLayout secondaryLayout, int variant) { this.variant = variant;
      this.rootLayout = rootLayout;
      this.secondaryLayout = secondaryLayout;
    }

    @Override
    public View getRoot() {
      switch (variant) {
        case 0:
         // Variant 0 requires rootLayout to really be a CropImageView, or the cast throws
         // ClassCastException.
         return (CropImageView) rootLayout;

        default:
         return (FrameLayout) rootLayout;
      }
    }
  }
