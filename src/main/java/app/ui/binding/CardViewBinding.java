/*
 * Binds a CardView layout that holds an image, a bold text, three text views, a square image and
 * an edit text. inflate() looks up the seven required children from one id array in a loop and
 * throws a NullPointerException for the first one missing. The array order matches the
 * constructor's argument order, which the final casts by index rely on.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.lormevio.app.ui.widget.SquareImageView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class CardViewBinding implements ViewBinding {
    public final CardView rootView;
    public final IrsansEditText badgeText;
    /** The count dialog (ShopCancelOrderSelectDialog): close and confirm, the item's count, image, tag and title. */
    public final AppCompatImageView closeImg;
    public final IrsansBoldTextView confirmButton;
    public final AppCompatTextView numberView;
    public final SquareImageView productImage;
    public final AppCompatTextView tagTxt;
    public final AppCompatTextView titleText;

    /**
     * Arguments after the card come in lookup order, so the edit text arrives sixth but is stored
     * in badgeText.
     */
    public CardViewBinding(CardView cardView, AppCompatImageView appCompatImageView, IrsansBoldTextView irsansBoldTextView, AppCompatTextView appCompatTextView, SquareImageView squareImageView, IrsansEditText irsansEditText, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = cardView;
        this.badgeText = irsansEditText;
        this.closeImg = appCompatImageView;
        this.confirmButton = irsansBoldTextView;
        this.numberView = appCompatTextView;
        this.productImage = squareImageView;
        this.tagTxt = appCompatTextView2;
        this.titleText = appCompatTextView3;
    }

    /** The count input. */
    public IrsansEditText getEditText() {
        return badgeText;
    }

    public static CardViewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.card_view, null, false);
        // Position in this array is the contract with the casts below: v[4] must be the
        // IrsansEditText, and so on. Inserting an id shifts every later index and breaks the
        // casts.
        int[] ids = {R.id.appCompatImageView, R.id.irsansBoldTextView, R.id.appCompatTextView, R.id.squareImageView,
            R.id.badgeText, R.id.appCompatTextView2, R.id.appCompatTextView3};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(root, ids[i]);
            // Stops at the first missing child, so later ids are never looked up once one fails.
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new CardViewBinding((CardView) root, (AppCompatImageView) v[0], (IrsansBoldTextView) v[1],
            (AppCompatTextView) v[2], (SquareImageView) v[3], (IrsansEditText) v[4], (AppCompatTextView) v[5],
            (AppCompatTextView) v[6]);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
