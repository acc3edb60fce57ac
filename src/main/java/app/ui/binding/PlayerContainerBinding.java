/*
 * Binds one of three layouts behind one type. The constructor that is called fixes the variant,
 * and the generic View fields hold different widget types per variant. Only variant 0 has a
 * factory here; getPlayer and getRoot read the variant to decide what the fields hold.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

import com.lormevio.app.ui.widget.CustomExoPlayerView;

public final class PlayerContainerBinding implements ViewBinding {
  // Tells which of the three layouts this binding was created for.
  public final int variant;

  public final ViewGroup content;

  /**
   * Variant 0 stores the R.id.close frame here, variant 1 an image, and variant 2 a text view.
   */
  public final View badge;

  public final View image;

  public final View overlay;

  /**
   * Variant 0 stores the player here, which getPlayer casts back.
   */
  public final View label;

  public PlayerContainerBinding(LinearLayout content, AppCompatImageView image,
      AppCompatImageView badge, AppCompatTextView overlay, AppCompatTextView label) {
    variant = 1;
    this.content = content;
    this.image = image;
    this.badge = badge;
    this.overlay = overlay;
    this.label = label;
  }

  public PlayerContainerBinding(CardView content, AppCompatTextView badge,
      CardView overlay, AppCompatButton image, AppCompatTextView label) {
    variant = 2;
    this.content = content;
    this.badge = badge;
    this.overlay = overlay;
    this.image = image;
    this.label = label;
  }

  public PlayerContainerBinding(RelativeLayout content, FrameLayout badge,
      AppCompatImageView image, FrameLayout overlay, CustomExoPlayerView label) {
    variant = 0;
    this.content = content;
    this.badge = badge;
    this.image = image;
    this.overlay = overlay;
    this.label = label;
  }

  /**
   * Inflates variant 0, the full-screen player of MediaPreviewActivity.
   */
  public static PlayerContainerBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.player_container, null, false);
    // Array order sets the mapping: close goes to badge, close_img to image, rotate to overlay and
    // video_player to label.
    int[] ids = {R.id.close, R.id.close_img, R.id.rotate, R.id.video_player};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The first missing id in array order is reported. With close and close_img found but
      // R.id.rotate absent, the message names R.id.rotate.
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new PlayerContainerBinding((RelativeLayout) root, (FrameLayout) views[0], (AppCompatImageView) views[1],
        (FrameLayout) views[2], (CustomExoPlayerView) views[3]);
  }

  /** The player view of variant 0; null for the other variants. */
  public CustomExoPlayerView getPlayer() {
    // The variant check keeps the cast from running on variants 1 and 2, where label holds a text
    // view.
    return variant == 0 ? (CustomExoPlayerView) label : null;
  }

  @Override
  public final View getRoot() {
    // Each cast matches the type that variant's constructor accepted for content, and variant and
    // content are both final and set together.
    switch (variant) {
      case 0:
        return (RelativeLayout) content;
      case 1:
        return (LinearLayout) content;
      default:
        return (CardView) content;
    }
  }
}
