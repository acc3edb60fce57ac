package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.lormevio.app.ui.widget.SquareImageView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root with a square image and a title text. getRoot() returns the root.
 */
public final class RelativeImageTextBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final SquareImageView image;
    public final IrsansTextView titleText;

    public RelativeImageTextBinding(RelativeLayout relativeLayout, SquareImageView squareImageView, IrsansTextView irsansTextView) {
        this.rootView = relativeLayout;
        this.image = squareImageView;
        this.titleText = irsansTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
