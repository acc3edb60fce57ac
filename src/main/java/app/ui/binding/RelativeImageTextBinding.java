package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.lormevio.app.ui.widget.SquareImageView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import n1.a_2;

/**
 * Binding for a RelativeLayout root with a square image and a title text. b() returns the root.
 */
public final class RelativeImageTextBinding implements a_2 {
    public final RelativeLayout rootView;
    public final SquareImageView image;
    public final IrsansTextView titleText;

    public RelativeImageTextBinding(RelativeLayout relativeLayout, SquareImageView squareImageView, IrsansTextView irsansTextView) {
        this.rootView = relativeLayout;
        this.image = squareImageView;
        this.titleText = irsansTextView;
    }

    @Override
    public final View b() {
        return this.rootView;
    }
}
