/*
 * Holds eleven views of a RelativeLayout-rooted layout as final fields so callers reach them
 * without lookups, among them a text input, a RecyclerView, a loading view and two
 * AppCompatImageView icons; getRoot returns the outer RelativeLayout. It finds nothing itself, so
 * the constructor's caller must supply every view, and the references stay fixed for the binding's
 * lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.FaveImageView;
import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class FaveItemBinding2 implements ViewBinding {
    public final RelativeLayout rootView;
    public final IrsansEditText searchInput;
    public final AppCompatImageView searchIcon;
    public final FaveImageView faveIcon;
    public final IrsansTextView subtitleText;
    public final FrameLayout container;
    public final LoadingView loadingView;
    public final RelativeLayout headerLayout;
    public final RecyclerView recyclerView;
    public final IrsansBoldTextView boldTitleText;
    public final AppCompatImageView backIcon;

    /**
     * The first RelativeLayout is the root and the second is headerLayout, and the first
     * AppCompatImageView is searchIcon while the last is backIcon; same-typed arguments can be
     * swapped without a compile error, so the order must follow this signature.
     */
    public FaveItemBinding2(RelativeLayout relativeLayout, IrsansEditText irsansEditText, AppCompatImageView appCompatImageView, FaveImageView faveImageView, IrsansTextView irsansTextView, FrameLayout frameLayout, LoadingView loadingView, RelativeLayout relativeLayout2, RecyclerView recyclerView, IrsansBoldTextView irsansBoldTextView, AppCompatImageView appCompatImageView2) {
        this.rootView = relativeLayout;
        this.searchInput = irsansEditText;
        this.searchIcon = appCompatImageView;
        this.faveIcon = faveImageView;
        this.subtitleText = irsansTextView;
        this.container = frameLayout;
        this.loadingView = loadingView;
        this.headerLayout = relativeLayout2;
        this.recyclerView = recyclerView;
        this.boldTitleText = irsansBoldTextView;
        this.backIcon = appCompatImageView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
