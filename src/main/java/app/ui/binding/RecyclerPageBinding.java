/*
 * Binds a page with a RelativeLayout root that holds a scroll view, a RecyclerView, a loading
 * view, a progress bar, a header row and several texts. inflate() looks up the ten required
 * children in a fixed order inside a labeled block, so the NullPointerException thrown after it
 * names the first one missing. The getters return the same stored fields under second names and do
 * no lookup of their own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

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

    /** The profile page: the header opens the inbox, the balance row opens the wallet. */
    public RelativeLayout getMailBox() {
        return header;
    }

    /**
     * Same object as footerText, so changes made through either name affect one view.
     */
    public IrsansTextView getWalletManage() {
        return footerText;
    }

    /**
     * Same object as progressBar, the page's only ProgressBar.
     */
    public ProgressBar getUserProgress() {
        return progressBar;
    }

    /** Log in, or log out when signed in. */
    public IrsansBoldTextView getRegisterBtn() {
        return labelText;
    }

    /** The user's name. */
    public IrsansTextView getSubtitleText() {
        return titleText;
    }

    public static RecyclerPageBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller places the root and the root's own layout_*
        // attributes are not applied.
        View root = inflater.inflate(R.layout.recycler_page, null, false);
        // Always assigned before a break can happen, so on the throw path it holds the id of the
        // missing child; e.g. with every view but header present, it is R.id.header.
        int id;
        missingId: {
            id = R.id.loading;
            LoadingView loading = ViewBindings.findChildViewById(root, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.headerText;
            IrsansBoldTextView headerText = ViewBindings.findChildViewById(root, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.footerSecondText;
            IrsansBoldTextView footerSecondText = ViewBindings.findChildViewById(root, id);
            if (footerSecondText == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            // Looked up as a RecyclerView; a child of another class under this id throws
            // ClassCastException rather than the missing-view exception.
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.labelText;
            IrsansBoldTextView labelText = ViewBindings.findChildViewById(root, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.footerText;
            IrsansTextView footerText = ViewBindings.findChildViewById(root, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.header;
            // The header is the second RelativeLayout in the layout and is found by its own id,
            // separately from the root.
            RelativeLayout header = ViewBindings.findChildViewById(root, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.titleText;
            IrsansTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            // The root cast requires the layout's root to be a RelativeLayout. The other ten views
            // go in the constructor's positional order, which differs from the field declaration
            // order.
            return new RecyclerPageBinding((RelativeLayout) root, loading, headerText, footerSecondText, recyclerView,
                    labelText, scrollView, progressBar, footerText, header, titleText);
        }
        // Reachable only via break, so the message names exactly one missing child even if several
        // are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
