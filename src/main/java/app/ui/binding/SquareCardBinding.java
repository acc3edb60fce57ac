package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevio.app.ui.widget.SquareCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a SquareCardView root with two image views.
 */
public final class SquareCardBinding implements ViewBinding {
    public final AppCompatImageView first;
    public final AppCompatImageView second;
    public final SquareCardView rootView;

    /**
     * Both image arguments share a type. The first becomes first and the second becomes second.
     */
    public SquareCardBinding(SquareCardView squareCardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        this.rootView = squareCardView;
        this.first = appCompatImageView;
        this.second = appCompatImageView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
