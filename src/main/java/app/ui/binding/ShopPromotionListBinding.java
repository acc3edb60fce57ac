/*
 * Binds a layout whose root is itself a ShopPromotionRecyclerView, so rootView, promotionList and
 * getRecyclerView all refer to one object. The two-argument inflate builds it against the parent
 * without attaching it; the three-argument form adds it when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.app.ui.widget.shop.ShopPromotionRecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ShopPromotionListBinding implements ViewBinding {
    public final ShopPromotionRecyclerView rootView;
    public final ShopPromotionRecyclerView promotionList;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ShopPromotionListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131558685, viewGroup, false);
        // Throws a NullPointerException with the message "rootView" if inflation yields null; the
        // next cast throws if the root is another type.
        Objects.requireNonNull(inflate, "rootView");
        ShopPromotionRecyclerView shopPromotionRecyclerView = (ShopPromotionRecyclerView) inflate;
        return new ShopPromotionListBinding(shopPromotionRecyclerView, shopPromotionRecyclerView);
    }

    public static ShopPromotionListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        ShopPromotionListBinding binding = inflate(layoutInflater, viewGroup);
        if (attachToParent) {
            // Adds rootView directly. Attaching needs a non-null parent and a root that has no
            // parent yet, or addView throws.
            viewGroup.addView(binding.rootView);
        }
        return binding;
    }

    /** The list under its callers' name. */
    public ShopPromotionRecyclerView getRecyclerView() {
        return promotionList;
    }

    public ShopPromotionListBinding(ShopPromotionRecyclerView shopPromotionRecyclerView, ShopPromotionRecyclerView shopPromotionRecyclerView2) {
        this.rootView = shopPromotionRecyclerView;
        this.promotionList = shopPromotionRecyclerView2;
    }
}
