/*
 * Wraps one of two view shapes behind a single binding, told apart by the variant field: variant 0
 * is a FrameLayout root with a zoomable SubsamplingScaleImageView found by inflate, and variant 1
 * is a SquareCardView paired with two AppCompatImageViews. iconView and overlayView are typed as
 * plain View so both shapes fit, and getImageView casts iconView back, which matches what inflate
 * stores. In every case getRoot and getFrame hand back the container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lormevio.app.R;

import com.lormevio.app.ui.widget.SquareCardView;

public final class ImageCardBinding implements ViewBinding {
    public final int variant;
    public final FrameLayout container;
    public final View iconView;
    public final View overlayView;

    @Override
    public final View getRoot() {
        // Every branch returns the container object: case 1 only casts it to SquareCardView, and
        // the other cases go through getFrame, which also returns container.
        switch (this.variant) {
            case 0:
                return getFrame();
            case 1:
                return (SquareCardView) this.container;
            default:
                return getFrame();
        }
    }

    public ImageCardBinding(FrameLayout frameLayout, FrameLayout frameLayout2, View view, int i) {
        this.variant = i;
        this.container = frameLayout;
        this.overlayView = frameLayout2;
        this.iconView = view;
    }

    public ImageCardBinding(SquareCardView squareCardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        this.variant = 1;
        this.container = squareCardView;
        this.iconView = appCompatImageView;
        this.overlayView = appCompatImageView2;
    }

    /**
     * The page view of a PDF: variant 0 over pdf_page, whose FrameLayout root stands as container
     * and overlayView around the zoomable image.
     */
    public static ImageCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup without attaching lets the root get layout params for that
        // parent; adding it afterwards on request means viewGroup must be non-null whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.pdf_page, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) ViewBindings.findChildViewById(inflate, R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.imageView)));
        }
        return new ImageCardBinding((FrameLayout) inflate, (FrameLayout) inflate, imageView, 0);
    }

    public final SubsamplingScaleImageView getImageView() {
        return (SubsamplingScaleImageView) this.iconView;
    }

    public final FrameLayout getFrame() {
        switch (this.variant) {
            case 0:
            default:
                return this.container;
        }
    }
}
