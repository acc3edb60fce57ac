package app.ui.binding;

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

/**
 * Views of a RelativeLayout-rooted screen with a NestedScrollView body, a RecyclerView, a
 * LoadingView, an image and several text views, two of them warning views.
 */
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
     * Constructor order differs from field order. Six parameters are IrsansTextView or
     * IrsansBoldTextView, so a swap among them still compiles; match each position to the field it
     * is assigned to below.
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
}
