/*
 * Holds a card root and its image view. With no factory here, callers build it from views they
 * have already found, and getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
  public final CardView root;

  public final AppCompatImageView image;

  public CardImageBinding(CardView root, AppCompatImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
