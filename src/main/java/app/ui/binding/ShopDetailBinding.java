/*
 * Binds a screen with a RelativeLayout root that holds a scroll view, two recycler views, an
 * off-code view, a loading view, an icon, a LinearLayout and several price and description texts.
 * inflate() finds the fourteen required children from one id array in a loop and throws a
 * NullPointerException for the first one missing. The getters return five of the stored fields
 * under second names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.shop.OffCodeView;
import com.lormevio.app.ui.widget.shop.ShopEditOrderRecyclerView;
import com.lormevio.app.ui.widget.shop.basket.CheckableRecyclerView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class ShopDetailBinding implements ViewBinding {
    public final IrsansTextView descriptionText;
    public final IrsansTextView footerText;
    public final IrsansBoldTextView headerText;
    public final AppCompatImageView icon;
    public final LinearLayout layout;
    public final LoadingView loading;
    public final ShopEditOrderRecyclerView orderRecyclerView;
    public final OffCodeView offCodeView;
    public final IrsansTextView oldPriceText;
    public final CheckableRecyclerView recyclerView;
    public final RelativeLayout rootView;
    public final NestedScrollView scrollView;
    public final IrsansTextView subtitle;
    public final IrsansBoldTextView title;
    public final IrsansTextView priceText;

    /**
     * Arguments are positional and in lookup order. With five IrsansTextView and two
     * IrsansBoldTextView arguments, a swap compiles and binds texts to the wrong fields.
     */
    public ShopDetailBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, IrsansBoldTextView irsansBoldTextView, IrsansTextView irsansTextView, LoadingView loadingView, OffCodeView offCodeView, IrsansTextView irsansTextView2, IrsansTextView irsansTextView3, CheckableRecyclerView checkableRecyclerView, IrsansTextView irsansTextView4, ShopEditOrderRecyclerView shopEditOrderRecyclerView, NestedScrollView nestedScrollView, IrsansTextView irsansTextView5, AppCompatImageView appCompatImageView, IrsansBoldTextView irsansBoldTextView2) {
        this.rootView = relativeLayout;
        this.layout = linearLayout;
        this.headerText = irsansBoldTextView;
        this.descriptionText = irsansTextView;
        this.loading = loadingView;
        this.offCodeView = offCodeView;
        this.footerText = irsansTextView2;
        this.oldPriceText = irsansTextView3;
        this.recyclerView = checkableRecyclerView;
        this.priceText = irsansTextView4;
        this.orderRecyclerView = shopEditOrderRecyclerView;
        this.scrollView = nestedScrollView;
        this.subtitle = irsansTextView5;
        this.icon = appCompatImageView;
        this.title = irsansBoldTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** The order edit screen (app.shop.order.ShopOrderFragment) names these views by their ids. */
    public LinearLayout getBuyContainer() {
        return layout;
    }

    public IrsansBoldTextView getBuyView() {
        return headerText;
    }

    /**
     * Same object as scrollView.
     */
    public NestedScrollView getScroller() {
        return scrollView;
    }

    public AppCompatImageView getTooman() {
        return icon;
    }

    /**
     * Same object as title, the second bold text.
     */
    public IrsansBoldTextView getBadgeText() {
        return title;
    }

    public static ShopDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the root.
        View root = inflater.inflate(R.layout.shop_detail, null, false);
        // Each index in this array must match a cast position below: v[4] is the OffCodeView, v[7]
        // the CheckableRecyclerView and v[9] the ShopEditOrderRecyclerView. Adding or reordering
        // an id shifts every later index.
        int[] ids = {R.id.layout, R.id.headerText, R.id.descriptionText, R.id.loading, R.id.off_code_view,
            R.id.footerText, R.id.oldPriceText, R.id.recyclerView, R.id.priceText, R.id.orderRecyclerView,
            R.id.scrollView, R.id.subtitle, R.id.icon, R.id.title};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(root, ids[i]);
            // Stops at the first missing child; views later in the array are not looked up.
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast assumes the view found under that id has the named class; a different class
        // throws ClassCastException here, after all lookups have passed. The root must be a
        // RelativeLayout.
        return new ShopDetailBinding((RelativeLayout) root, (LinearLayout) v[0], (IrsansBoldTextView) v[1],
            (IrsansTextView) v[2], (LoadingView) v[3], (OffCodeView) v[4], (IrsansTextView) v[5],
            (IrsansTextView) v[6], (CheckableRecyclerView) v[7], (IrsansTextView) v[8],
            (ShopEditOrderRecyclerView) v[9], (NestedScrollView) v[10], (IrsansTextView) v[11],
            (AppCompatImageView) v[12], (IrsansBoldTextView) v[13]);
    }
}
