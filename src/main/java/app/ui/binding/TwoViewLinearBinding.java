/*
 * One class binds two LinearLayout-rooted layouts, marked by variant. inflate builds variant 0, a
 * row whose firstView is a BuyView and whose secondView is an ImageView. bind wraps an existing
 * variant-1 view whose firstView is any View and whose secondView is an AppCompatTextView. Both
 * store their two children as plain View fields, so callers must cast according to variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;
import com.lormevio.app.ui.widget.shop.BuyView;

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
        // Every branch returns layout, so the root does not depend on variant.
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
     * This variant-1 constructor takes secondView before firstView, the reverse of the
     * four-argument form.
     */
    public TwoViewLinearBinding(LinearLayout layout, AppCompatTextView secondView, View firstView) {
        this.variant = 1;
        this.layout = layout;
        this.secondView = secondView;
        this.firstView = firstView;
    }

    /** Variant 1, a product label: a colour bar and the label text. */
    public static TwoViewLinearBinding bind(View root) {
        View firstView = ViewBindings.findChildViewById(root, R.id.firstView);
        AppCompatTextView secondView = ViewBindings.findChildViewById(root, R.id.secondView);
        // Both lookups run before the check; if both are null, firstView's id is the one reported.
        if (firstView == null || secondView == null) {
            int id = firstView == null ? R.id.firstView : R.id.secondView;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new TwoViewLinearBinding((LinearLayout) root, secondView, firstView);
    }

    /** Variant 0, a basket row: the buy buttons and the product image. */
    public static TwoViewLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.simple_cart_item, parent, false);
        // The root is added to the parent before its children are looked up, so a missing child
        // throws after the parent already holds the root.
        if (attachToParent) {
            parent.addView(root);
        }
        BuyView buyView = ViewBindings.findChildViewById(root, R.id.buyView);
        ImageView image = ViewBindings.findChildViewById(root, R.id.image);
        if (buyView == null || image == null) {
            int id = buyView == null ? R.id.buyView : R.id.image;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // buyView becomes firstView and image becomes secondView.
        return new TwoViewLinearBinding((LinearLayout) root, buyView, image, 0);
    }
}
