package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by layouts that each have a LinearLayout root and two child views; variant
 * records which layout produced it.
 */
public final class TwoViewLinearBinding implements ViewBinding {
    // Tells which of the layouts sharing this class was bound.
    public final int variant;
    public final LinearLayout layout;
    public final View firstView;
    public final View secondView;

    public TwoViewLinearBinding(LinearLayout layout, View firstView, View secondView, int variant) {
        this.variant = variant;
        this.layout = layout;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final LinearLayout getRoot() {
        // Every branch returns the same root, so getRoot never depends on the value of variant.
        switch (this.variant) {
            case 0:
                return layout;
            case 1:
                return layout;
            default:
                return layout;
        }
    }

    /**
     * Fixes variant at 1 and types the second view as AppCompatTextView; its argument order
     * differs from the four-argument constructor.
     */
    public TwoViewLinearBinding(LinearLayout layout, AppCompatTextView secondView, View firstView) {
        this.variant = 1;
        this.layout = layout;
        this.secondView = secondView;
        this.firstView = firstView;
    }
}
