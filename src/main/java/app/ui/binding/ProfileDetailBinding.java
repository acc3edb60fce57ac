/*
 * Binds a RelativeLayout-rooted detail screen with twelve required children, among them an image,
 * a LoadingView, a RecyclerView, a NestedScrollView, several text views and a LinearLayout.
 * inflate finds each id in array order, throws on the first absent one, and passes the results by
 * index to the constructor. The getters hand several fields out under other names, e.g.
 * getShowOrder returns warningViewGuild and getFooterNoteView returns descriptionView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class ProfileDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final IrsansBoldTextView boldLabelView;
    public final AppCompatImageView imageView;
    public final LoadingView loadingView;
    public final LinearLayout moreInfoLayout;
    public final NestedScrollView nestedScrollView;
    public final IrsansBoldTextView primaryTextView;
    public final RecyclerView recyclerView;
    public final IrsansBoldTextView secondaryTextView;
    public final IrsansTextView titleView;
    public final IrsansTextView warningView;
    public final IrsansTextView warningViewGuild;
    public final IrsansTextView descriptionView;

    /**
     * Parameter order equals the ids array in inflate, v[0] through v[11]. It differs from the
     * field declaration order, so both lists must be edited together.
     */
    public ProfileDetailBinding(RelativeLayout rootView, AppCompatImageView imageView, IrsansTextView titleView,
            LoadingView loadingView, IrsansBoldTextView primaryTextView, IrsansBoldTextView secondaryTextView,
            RecyclerView recyclerView, IrsansTextView warningView, IrsansBoldTextView boldLabelView,
            NestedScrollView nestedScrollView, IrsansTextView warningViewGuild, LinearLayout moreInfoLayout,
            IrsansTextView descriptionView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.loadingView = loadingView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.recyclerView = recyclerView;
        this.warningView = warningView;
        this.boldLabelView = boldLabelView;
        this.nestedScrollView = nestedScrollView;
        this.warningViewGuild = warningViewGuild;
        this.moreInfoLayout = moreInfoLayout;
        this.descriptionView = descriptionView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The returned-order detail (app.order.detail.OrderDetailFragment): the return code, the
     * reason, the "show order" button, the status row with its note, the product list and the
     * scroller.
     */
    public IrsansBoldTextView getBoldLabel() {
        return boldLabelView;
    }

    /**
     * Returns warningView, not titleView; the getter name and the field name differ.
     */
    public IrsansTextView getSubtitleView() {
        return warningView;
    }

    public IrsansTextView getShowOrder() {
        return warningViewGuild;
    }

    public LinearLayout getFooterLayout() {
        return moreInfoLayout;
    }

    public IrsansTextView getFooterNoteView() {
        return descriptionView;
    }

    public RecyclerView getProductRecycler() {
        return recyclerView;
    }

    public NestedScrollView getScroller() {
        return nestedScrollView;
    }

    public static ProfileDetailBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params until it
        // is attached.
        View root = inflater.inflate(R.layout.profile_detail, null, false);
        // Index fixes meaning: v[2] must be the loading view and v[10] the moreInfoLayout.
        // Inserting an id shifts every later cast in the constructor call.
        int[] ids = {R.id.imageView, R.id.title_view, R.id.loading_view, R.id.primaryTextView, R.id.secondaryTextView,
            R.id.recyclerView, R.id.warningView, R.id.boldLabelView, R.id.nestedScrollView, R.id.warningViewGuild,
            R.id.moreInfoLayout, R.id.description_view};
        View[] v = new View[ids.length];
        // The loop stops at the first null, so each call reports only one missing id, the earliest
        // in the array.
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast is checked only at run time; a child of another type throws ClassCastException
        // after all twelve lookups succeed.
        return new ProfileDetailBinding((RelativeLayout) root, (AppCompatImageView) v[0], (IrsansTextView) v[1],
            (LoadingView) v[2], (IrsansBoldTextView) v[3], (IrsansBoldTextView) v[4], (RecyclerView) v[5],
            (IrsansTextView) v[6], (IrsansBoldTextView) v[7], (NestedScrollView) v[8], (IrsansTextView) v[9],
            (LinearLayout) v[10], (IrsansTextView) v[11]);
    }
}
