/*
 * Wraps a layout whose root is a ProductItemViewHr and stores that object as both rootView and
 * itemView. inflate() creates it under the parent without attaching it, so adding it to the parent
 * is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.app.ui.widget.shop.ProductItemViewHr;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ProductItemHrBinding implements ViewBinding {
    public final ProductItemViewHr itemView;
    public final ProductItemViewHr rootView;

    public ProductItemHrBinding(ProductItemViewHr productItemViewHr, ProductItemViewHr productItemViewHr2) {
        this.rootView = productItemViewHr;
        this.itemView = productItemViewHr2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ProductItemHrBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131558628, viewGroup, false);
        // Guards against a null inflation result before the cast; the layout's root must be a
        // ProductItemViewHr.
        Objects.requireNonNull(inflate, "rootView");
        ProductItemViewHr productItemViewHr = (ProductItemViewHr) inflate;
        return new ProductItemHrBinding(productItemViewHr, productItemViewHr);
    }
}
