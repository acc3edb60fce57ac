/*
 * Wraps an already inflated LinearLayout whose children include a square image and a text label;
 * bind() checks both before building the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.lormevio.app.ui.widget.SquareImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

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

    public static LinearSquareImageBinding bind(View rootView) {
        // Both lookups always run before the check. When both children are missing, the ternary
        // reports the image's id because it tests the image first.
        SquareImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        AppCompatTextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (image == null || label == null) {
            int id = image == null ? R.id.image : R.id.label;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // rootView must be a LinearLayout, or this cast throws ClassCastException after the child
        // checks pass.
        return new LinearSquareImageBinding((LinearLayout) rootView, image, label);
    }
}
