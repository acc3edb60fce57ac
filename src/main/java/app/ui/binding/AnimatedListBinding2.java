/*
 * Holds typed references to the eight required children of a list screen whose root is a
 * RelativeLayout: header and footer rows, their texts, a loading indicator and an
 * AnimatedRecyclerView. inflate() builds the layout without a parent, looks up every child in a
 * fixed order and passes them to the constructor. The first child not found stops the lookup with
 * a NullPointerException naming its resource. The getters below give some of the fields second
 * names and return the stored references, so reading header or calling getCountLayout() yields the
 * same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lormevio.app.ui.widget.AnimatedRecyclerView;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AnimatedListBinding2 implements ViewBinding {
    public final LinearLayout footer;
    public final IrsansBoldTextView headerText;
    public final LinearLayout header;
    public final LoadingView loading;
    public final AnimatedRecyclerView recyclerView;
    public final RelativeLayout rootView;
    public final IrsansTextView subtitle;
    public final IrsansTextView text;
    public final IrsansBoldTextView title;

    /**
     * Arguments are positional and not in field order: the second becomes text, the third header,
     * the fifth headerText, the sixth footer and the eighth title. The two LinearLayouts, the two
     * IrsansTextViews and the two IrsansBoldTextViews can each be swapped without a compile error,
     * which would bind a view to the wrong field.
     */
    public AnimatedListBinding2(RelativeLayout relativeLayout, IrsansTextView irsansTextView, LinearLayout linearLayout, IrsansTextView irsansTextView2, IrsansBoldTextView irsansBoldTextView, LinearLayout linearLayout2, LoadingView loadingView, IrsansBoldTextView irsansBoldTextView2, AnimatedRecyclerView animatedRecyclerView) {
        this.rootView = relativeLayout;
        this.text = irsansTextView;
        this.header = linearLayout;
        this.subtitle = irsansTextView2;
        this.headerText = irsansBoldTextView;
        this.footer = linearLayout2;
        this.loading = loadingView;
        this.title = irsansBoldTextView2;
        this.recyclerView = animatedRecyclerView;
    }

    /** The product lists name the header row count_layout and the footer row filter_layout. */
    public LinearLayout getCountLayout() {
        return header;
    }

    /**
     * Same reference as footer; no view is created or looked up.
     */
    public LinearLayout getFilterLayout() {
        return footer;
    }

    /** The filter button; headerText is the sort header (see CategoryHeaderUpdater). */
    public IrsansBoldTextView getFilterBtn() {
        return title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static AnimatedListBinding2 inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and attachToRoot false, so the root's own layout_* attributes
        // are not turned into LayoutParams and the caller decides where the root goes.
        View inflate = layoutInflater.inflate(2131558667, null, false);
        // Each lookup sits inside the previous null check, so lookups run in a fixed order and the
        // first missing child decides which id the exception names; e.g. if the LoadingView is
        // absent, the header and footer have already been found but the exception names the
        // loading view's id.
        IrsansTextView irsansTextView = (IrsansTextView) ViewBindings.findChildViewById(inflate, 2131361977);
        if (irsansTextView != null) {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362051);
            if (linearLayout != null) {
                IrsansTextView irsansTextView2 = (IrsansTextView) ViewBindings.findChildViewById(inflate, 2131362052);
                if (irsansTextView2 != null) {
                    IrsansBoldTextView irsansBoldTextView = (IrsansBoldTextView) ViewBindings.findChildViewById(inflate, 2131362210);
                    if (irsansBoldTextView != null) {
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362213);
                        if (linearLayout2 != null) {
                            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(inflate, 2131362341);
                            if (loadingView != null) {
                                IrsansBoldTextView irsansBoldTextView2 = (IrsansBoldTextView) ViewBindings.findChildViewById(inflate, 2131362729);
                                if (irsansBoldTextView2 != null) {
                                    AnimatedRecyclerView animatedRecyclerView = (AnimatedRecyclerView) ViewBindings.findChildViewById(inflate, 2131362733);
                                    if (animatedRecyclerView != null) {
                                        // The root is cast to RelativeLayout; a layout whose root
                                        // is another type fails here with ClassCastException even
                                        // when all children exist.
                                        return new AnimatedListBinding2((RelativeLayout) inflate, irsansTextView, linearLayout, irsansTextView2, irsansBoldTextView, linearLayout2, loadingView, irsansBoldTextView2, animatedRecyclerView);
                                    }
                                    // Each failure branch repeats the id it just failed to find,
                                    // so getResourceName turns it into a readable resource name
                                    // for the message.
                                    int i = 2131362733;
                                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                                }
                                int i2 = 2131362729;
                                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                            }
                            int i3 = 2131362341;
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                        }
                        int i4 = 2131362213;
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
                    }
                    int i5 = 2131362210;
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i5)));
                }
                int i6 = 2131362052;
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i6)));
            }
            int i7 = 2131362051;
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i7)));
        }
        int i8 = 2131361977;
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i8)));
    }
}
