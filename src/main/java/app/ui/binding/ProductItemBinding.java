/*
 * Wraps a layout whose root is a ProductItemView, so rootView and itemView are the same object.
 * The two-argument inflate() never attaches; the three-argument one reuses it and then adds the
 * root to the parent when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.app.ui.widget.shop.ProductItemView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ProductItemBinding implements ViewBinding {
    public final ProductItemView itemView;
    public final ProductItemView rootView;

    public ProductItemBinding(ProductItemView productItemView, ProductItemView productItemView2) {
        this.rootView = productItemView;
        this.itemView = productItemView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131558627, viewGroup, false);
        // Throws a NullPointerException with the message rootView if inflation returned null; the
        // cast that follows needs the layout's root to be a ProductItemView.
        Objects.requireNonNull(inflate, "rootView");
        ProductItemView productItemView = (ProductItemView) inflate;
        return new ProductItemBinding(productItemView, productItemView);
    }

    public static ProductItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        ProductItemBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(binding.rootView);
        }
        return binding;
    }
}
