/*
 * Binds the basket screen: a RelativeLayout root with eleven required children, among them a
 * LoadingView, a Lottie animation, a ShopBasketRecyclerView, a NestedScrollView and several text
 * views. inflate finds every child by id in a fixed order and fails on the first absent one. It
 * then casts each result by its array position into the constructor. Role-named getters hand out
 * five of the fields under other names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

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
     * The parameter order mirrors the ids array in inflate, not the field declaration order, so
     * the two must change together.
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

    /** The basket screen (app.shop.ShopFragment) names its views by their roles. */
    public IrsansBoldTextView getSummaryTextView() {
        return titleTextView;
    }

    public IrsansBoldTextView getTotalTextView() {
        return tvTotal;
    }

    public LinearLayout getEmptyCard() {
        return containerLayout;
    }

    public LottieAnimationView getAnimationView() {
        return anim;
    }

    public FrameLayout getBuyView() {
        return frameLayout;
    }

    public static BasketBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params until a
        // container attaches it.
        View root = inflater.inflate(R.layout.basket, null, false);
        // Position in this array fixes the casts below: views[0] is containerLayout, views[3] the
        // loading view and views[10] tvTotal. Inserting an id shifts every later index, so the
        // constructor call must be updated in step.
        int[] ids = {R.id.containerLayout, R.id.titleTextView, R.id.frameLayout, R.id.loading_view, R.id.anim,
            R.id.recyclerView, R.id.scrollView, R.id.tvCookie, R.id.tvDate, R.id.tvPrice, R.id.tvTotal};
        View[] views = new View[ids.length];
        // The loop stops at the first null, so with both tvDate and tvPrice absent only tvDate is
        // reported.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The casts are checked only at run time; a child of the wrong type throws
        // ClassCastException here, after every id was found.
        return new BasketBinding((RelativeLayout) root, (LinearLayout) views[0], (IrsansBoldTextView) views[1],
            (FrameLayout) views[2], (LoadingView) views[3], (LottieAnimationView) views[4],
            (ShopBasketRecyclerView) views[5], (NestedScrollView) views[6], (IrsansTextView) views[7],
            (IrsansTextView) views[8], (IrsansTextView) views[9], (IrsansBoldTextView) views[10]);
    }
}
