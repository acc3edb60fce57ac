package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a scrolling list page with a header, texts, a progress bar and a loading view under
 * a RelativeLayout root.
 */
public final class RecyclerPageBinding implements ViewBinding {
    public final IrsansBoldTextView footerSecondText;
    public final IrsansTextView footerText;
    public final RelativeLayout header;
    public final IrsansBoldTextView headerText;
    public final IrsansBoldTextView labelText;
    public final LoadingView loading;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootView;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final IrsansTextView titleText;

    /**
     * Arguments are positional. Two RelativeLayout arguments exist: the first is rootView and the
     * tenth is header. Swapping them compiles, but getRoot() would then return the header.
     */
    public RecyclerPageBinding(RelativeLayout relativeLayout, LoadingView loadingView, IrsansBoldTextView irsansBoldTextView, IrsansBoldTextView irsansBoldTextView2, RecyclerView recyclerView2, IrsansBoldTextView irsansBoldTextView3, NestedScrollView nestedScrollView, ProgressBar progressBar2, IrsansTextView irsansTextView, RelativeLayout relativeLayout2, IrsansTextView irsansTextView2) {
        this.rootView = relativeLayout;
        this.loading = loadingView;
        this.headerText = irsansBoldTextView;
        this.footerSecondText = irsansBoldTextView2;
        this.recyclerView = recyclerView2;
        this.labelText = irsansBoldTextView3;
        this.scrollView = nestedScrollView;
        this.progressBar = progressBar2;
        this.footerText = irsansTextView;
        this.header = relativeLayout2;
        this.titleText = irsansTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
