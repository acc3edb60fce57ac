/*
 * Bundles eleven views of one RelativeLayout-rooted layout into final fields and implements
 * ViewBinding so getRoot returns that outer layout. No lookup happens here: whoever builds it must
 * find each view and pass it in constructor order, and the references then stay fixed. Four
 * getters return existing fields under other names, so two names reach the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.shop.BuyView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;
import com.lormevio.app.ui.widget.textbase.StrikeThTextView;

public final class BuyPanelBinding implements ViewBinding {
    public final RelativeLayout footerLayout;
    public final FrameLayout contentFrame;
    public final LinearLayout contentLayout;
    public final RelativeLayout rootView;
    public final BuyView buyView;
    public final IrsansBoldTextView priceText;
    public final LoadingView loadingView;
    public final StrikeThTextView strikePriceText;
    public final IrsansTextView discountText;
    public final NestedScrollView scrollView;
    public final IrsansBoldTextView titleText;

    /**
     * Parameter order differs from field order: the first RelativeLayout becomes rootView and the
     * second footerLayout, and the first IrsansBoldTextView becomes priceText and the second
     * titleText, so swapping same-typed arguments compiles but wires the wrong views.
     */
    public BuyPanelBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, LinearLayout linearLayout, BuyView buyView, IrsansBoldTextView irsansBoldTextView, LoadingView loadingView, StrikeThTextView strikeThTextView, IrsansTextView irsansTextView, RelativeLayout relativeLayout2, NestedScrollView nestedScrollView, IrsansBoldTextView irsansBoldTextView2) {
        this.rootView = relativeLayout;
        this.contentFrame = frameLayout;
        this.contentLayout = linearLayout;
        this.buyView = buyView;
        this.priceText = irsansBoldTextView;
        this.loadingView = loadingView;
        this.strikePriceText = strikeThTextView;
        this.discountText = irsansTextView;
        this.footerLayout = relativeLayout2;
        this.scrollView = nestedScrollView;
        this.titleText = irsansBoldTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** The product page (ShopDetailFragment) names these views by their ids. */
    public IrsansBoldTextView getUnavailable() {
        // Returns the titleText field itself, so changes made through either name affect one view.
        return titleText;
    }

    public LinearLayout getBuyLayout() {
        return contentLayout;
    }

    public RelativeLayout getPriceProgress() {
        return footerLayout;
    }

    public NestedScrollView getScroller() {
        return scrollView;
    }
}
