package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.lormevio.app.ui.widget.SquareImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a RelativeLayout root with a square image and a text label. getRoot() returns the root.
 */
public final class RelativeSquareImageBinding implements ViewBinding {
    public final SquareImageView image;
    public final AppCompatTextView label;
    public final RelativeLayout rootView;

    public RelativeSquareImageBinding(RelativeLayout relativeLayout, SquareImageView squareImageView, AppCompatTextView appCompatTextView) {
        this.rootView = relativeLayout;
        this.image = squareImageView;
        this.label = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
