/*
 * Inflates the festival prize item layout into a CardView and binds eight child views, several of
 * them under field names that differ from their IDs. inflate checks the views in order and throws,
 * naming the first one missing, so a binding it returns has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.FestivalRankView;

/**
 * One festival prize row: image, rank, title, description and the video and sent-file buttons.
 */
public final class PrizeCardBinding implements ViewBinding {
  public final CardView rootView;

  public final AppCompatImageView imageView;

  public final FestivalRankView patternView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView actionButton;

  public final LinearLayout videoPrize;

  public final AppCompatTextView subtitleView;

  public final LinearLayout sentFile;

  public final AppCompatTextView secondButton;

  public PrizeCardBinding(CardView rootView, AppCompatImageView imageView, FestivalRankView patternView,
      AppCompatTextView titleView, AppCompatTextView actionButton, LinearLayout videoPrize,
      AppCompatTextView subtitleView, LinearLayout sentFile, AppCompatTextView secondButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.patternView = patternView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.videoPrize = videoPrize;
    this.subtitleView = subtitleView;
    this.sentFile = sentFile;
    this.secondButton = secondButton;
  }

  /**
   * Narrows the return type to CardView so callers can reach card methods without a cast; the
   * override still satisfies ViewBinding because CardView is a View.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static PrizeCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens just below when requested,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_festival_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.ranking;
      // patternView is the view with the ranking ID.
      FestivalRankView patternView = ViewBindings.findChildViewById(root, id);
      if (patternView == null) {
        break missingId;
      }
      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(root, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.prize_description;
      // actionButton is the view with the prize_description ID.
      AppCompatTextView actionButton = ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.video_prize;
      LinearLayout videoPrize = ViewBindings.findChildViewById(root, id);
      if (videoPrize == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(root, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.sent_file;
      LinearLayout sentFile = ViewBindings.findChildViewById(root, id);
      if (sentFile == null) {
        break missingId;
      }
      id = R.id.prize_file_text;
      // secondButton is the view with the prize_file_text ID, the last of the eight lookups.
      AppCompatTextView secondButton = ViewBindings.findChildViewById(root, id);
      if (secondButton == null) {
        break missingId;
      }
      // Assumes the layout root is a CardView; any other type throws ClassCastException.
      return new PrizeCardBinding((CardView) root, imageView, patternView, titleView, actionButton, videoPrize,
          subtitleView, sentFile, secondButton);
    }
    // id still holds the ID whose lookup failed; for example, a missing video_prize names
    // R.id.video_prize.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
