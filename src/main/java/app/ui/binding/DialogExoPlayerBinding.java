/*
 * Inflates the player dialog layout and binds its ExoPlayer StyledPlayerView and close image,
 * throwing with the resource name if either child is absent. The holder only stores the views;
 * attaching a player and handling the close tap are left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.ImageView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.lormevio.app.R;

public final class DialogExoPlayerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final StyledPlayerView exoPlayer;

  public final ImageView closeBtn;

  public DialogExoPlayerBinding(FrameLayout rootView, StyledPlayerView exoPlayer, ImageView closeBtn) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.closeBtn = closeBtn;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogExoPlayerBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_exo_player, null, false);
    int id;
    missingId: {
      // The player view is looked up first, so if both views are missing the error names
      // exo_player.
      id = R.id.exo_player;
      StyledPlayerView exoPlayer = ViewBindings.findChildViewById(root, id);
      if (exoPlayer == null) {
        break missingId;
      }
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(root, id);
      if (closeBtn == null) {
        break missingId;
      }
      // The root must be a FrameLayout for this cast to succeed.
      return new DialogExoPlayerBinding((FrameLayout) root, exoPlayer, closeBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
