package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.lormevio.app.ui.widget.SquareImageView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a CardView root.
 */
public final class CardViewBinding implements ViewBinding {
    public final CardView rootView;
    public final IrsansEditText badgeText;

    /**
     * Of the views passed in, only the card and the edit text are kept as fields.
     */
    public CardViewBinding(CardView cardView, AppCompatImageView appCompatImageView, IrsansBoldTextView irsansBoldTextView, AppCompatTextView appCompatTextView, SquareImageView squareImageView, IrsansEditText irsansEditText, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = cardView;
        this.badgeText = irsansEditText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
