package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.shop.basket.ShopBasketRecyclerView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views under a RelativeLayout root: a basket list, a scroll view, a loading view, an animation,
 * and text views for title, cookie, date, price and total.
 */
public final class BasketBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LottieAnimationView anim;
    public final LinearLayout containerLayout;
    public final FrameLayout frameLayout;
    public final LoadingView loadingView;
    public final ShopBasketRecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final IrsansBoldTextView titleTextView;
    public final IrsansTextView tvCookie;
    public final IrsansTextView tvDate;
    public final IrsansTextView tvPrice;
    public final IrsansBoldTextView tvTotal;

    /**
     * Positional order differs from field order. tvCookie, tvDate and tvPrice share one type, so
     * swapping any two of them compiles and binds the wrong view.
     */
    public BasketBinding(RelativeLayout rootView, LinearLayout containerLayout, IrsansBoldTextView titleTextView,
            FrameLayout frameLayout, LoadingView loadingView, LottieAnimationView anim,
            ShopBasketRecyclerView recyclerView, NestedScrollView scrollView, IrsansTextView tvCookie,
            IrsansTextView tvDate, IrsansTextView tvPrice, IrsansBoldTextView tvTotal) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.titleTextView = titleTextView;
        this.frameLayout = frameLayout;
        this.loadingView = loadingView;
        this.anim = anim;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvCookie = tvCookie;
        this.tvDate = tvDate;
        this.tvPrice = tvPrice;
        this.tvTotal = tvTotal;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
