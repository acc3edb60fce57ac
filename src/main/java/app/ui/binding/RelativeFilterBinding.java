package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.lormevio.app.ui.widget.FilterView;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.TimeFilterView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a filter screen: four filters, four time filters, two labels, a title and a loading
 * view under a RelativeLayout root.
 */
public final class RelativeFilterBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final FilterView filterFirst;
    public final FilterView filterFourth;
    public final FilterView filterSecond;
    public final FilterView filterThird;
    public final IrsansBoldTextView labelFirst;
    public final IrsansBoldTextView labelSecond;
    public final LoadingView loading;
    public final TimeFilterView timeFilterFirst;
    public final TimeFilterView timeFilterFourth;
    public final TimeFilterView timeFilterSecond;
    public final TimeFilterView timeFilterThird;
    public final IrsansBoldTextView titleText;

    /**
     * Arguments are positional, and three of them share the IrsansBoldTextView type. The second
     * argument is titleText, and the eighth and ninth are the labels. Swapping same-typed views
     * still compiles but binds the wrong widget.
     */
    public RelativeFilterBinding(RelativeLayout relativeLayout, FilterView filterView, IrsansBoldTextView irsansBoldTextView, FilterView filterView2, FilterView filterView3, LoadingView loadingView, FilterView filterView4, IrsansBoldTextView irsansBoldTextView2, IrsansBoldTextView irsansBoldTextView3, TimeFilterView timeFilterView, TimeFilterView timeFilterView2, TimeFilterView timeFilterView3, TimeFilterView timeFilterView4) {
        this.rootView = relativeLayout;
        this.filterFirst = filterView;
        this.titleText = irsansBoldTextView;
        this.filterSecond = filterView2;
        this.filterThird = filterView3;
        this.loading = loadingView;
        this.filterFourth = filterView4;
        this.labelFirst = irsansBoldTextView2;
        this.labelSecond = irsansBoldTextView3;
        this.timeFilterFirst = timeFilterView;
        this.timeFilterSecond = timeFilterView2;
        this.timeFilterThird = timeFilterView3;
        this.timeFilterFourth = timeFilterView4;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
