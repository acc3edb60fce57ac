package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.lormevio.app.ui.widget.SquareImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout root with a square image and a text label.
 */
public final class LinearSquareImageBinding implements ViewBinding {
    public final SquareImageView image;
    public final AppCompatTextView label;
    public final LinearLayout rootView;

    public LinearSquareImageBinding(LinearLayout linearLayout, SquareImageView squareImageView, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.image = squareImageView;
        this.label = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
