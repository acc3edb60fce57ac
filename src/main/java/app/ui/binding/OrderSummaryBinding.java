/*
 * Binds a RelativeLayout-rooted item that shows an action text, an image, a subtitle, a price and
 * a title. inflate creates the tree against a parent without attaching it and checks seven
 * children in a fixed order. A CardView and an inner RelativeLayout among them are required but
 * not stored. The first absent child stops the chain and its id is reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class OrderSummaryBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatTextView actionView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView priceView;
    public final AppCompatTextView titleView;

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static OrderSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The parent supplies layout params only; the caller still has to add the returned root.
        View inflate = layoutInflater.inflate(2131558651, viewGroup, false);
        // i is moved to each id just before its lookup, so the exception names exactly the child
        // whose check failed. For example, if the fifth lookup returns null, i holds that fifth
        // id.
        int i = 2131362081;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362081);
        if (appCompatTextView != null) {
            i = 2131362276;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362276);
            if (appCompatImageView != null) {
                i = 2131362281;
                if (((CardView) ViewBindings.findChildViewById(inflate, 2131362281)) != null) {
                    i = 2131362357;
                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362357)) != null) {
                        i = 2131362568;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362568);
                        if (appCompatTextView2 != null) {
                            // The root is cast once the subtitle is found and before the last two
                            // lookups; a root of another type throws ClassCastException at this
                            // point.
                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                            i = 2131362769;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362769);
                            if (appCompatTextView3 != null) {
                                i = 2131362859;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362859);
                                if (appCompatTextView4 != null) {
                                    // Arguments follow the lookup order with the two unstored
                                    // checks left out: action, image, subtitle, price, title.
                                    return new OrderSummaryBinding(relativeLayout, appCompatTextView, appCompatImageView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The four text views share one type, so the compiler cannot catch a swapped argument; the
     * assignment order here is what gives each field its meaning.
     */
    public OrderSummaryBinding(RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.rootView = relativeLayout;
        this.actionView = appCompatTextView;
        this.imageView = appCompatImageView;
        this.subtitleView = appCompatTextView2;
        this.priceView = appCompatTextView3;
        this.titleView = appCompatTextView4;
    }
}
