/*
 * Binds a layout whose root is a ShopBaseRecyclerView, stored in both rootView and
 * shopRecyclerView. The two-argument inflate uses the parent only for layout params. The
 * three-argument form delegates to it and then adds the root to the parent if asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.app.ui.widget.shop.ShopBaseRecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ShopRecyclerBinding implements ViewBinding {
    public final ShopBaseRecyclerView rootView;
    public final ShopBaseRecyclerView shopRecyclerView;

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The section list under its callers' name. */
    public ShopBaseRecyclerView getRecyclerView() {
        return shopRecyclerView;
    }

    public static ShopRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131558658, viewGroup, false);
        // A null result fails here with the message "rootView"; a root of another type fails at
        // the cast.
        Objects.requireNonNull(inflate, "rootView");
        ShopBaseRecyclerView shopBaseRecyclerView = (ShopBaseRecyclerView) inflate;
        return new ShopRecyclerBinding(shopBaseRecyclerView, shopBaseRecyclerView);
    }

    public ShopRecyclerBinding(ShopBaseRecyclerView shopBaseRecyclerView, ShopBaseRecyclerView shopBaseRecyclerView2) {
        this.rootView = shopBaseRecyclerView;
        this.shopRecyclerView = shopBaseRecyclerView2;
    }

    public static ShopRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ShopRecyclerBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
