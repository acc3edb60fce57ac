/*
 * Holds fourteen views of a RelativeLayout-rooted form as final fields, among them an edit text,
 * several text views, a RecyclerView, a NestedScrollView and a loading view; getRoot returns the
 * outer RelativeLayout. The constructor's caller must locate and supply every view, and getBuyView
 * exposes one of those fields under another name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.ui.widget.LoadingView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class ProfileFormBinding implements ViewBinding {
    public final IrsansBoldTextView boldSubtitle;
    public final AppCompatImageView iconView;
    public final LinearLayout formLayout;
    public final RelativeLayout rootView;
    public final IrsansBoldTextView titleText;
    public final IrsansEditText inputField;
    public final IrsansTextView hintText;
    public final LoadingView loadingView;
    public final IrsansTextView labelOne;
    public final IrsansTextView labelTwo;
    public final IrsansTextView labelThree;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final IrsansTextView labelFour;

    /**
     * Arguments bind by position: the first IrsansBoldTextView becomes titleText and the last
     * boldSubtitle, and the five IrsansTextViews fill hintText, labelOne, labelTwo, labelThree and
     * labelFour in that order, so reordering same-typed arguments compiles but swaps views.
     */
    public ProfileFormBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, IrsansBoldTextView irsansBoldTextView, IrsansEditText irsansEditText, IrsansTextView irsansTextView, LoadingView loadingView, IrsansTextView irsansTextView2, IrsansTextView irsansTextView3, IrsansTextView irsansTextView4, RecyclerView recyclerView, NestedScrollView nestedScrollView, IrsansTextView irsansTextView5, AppCompatImageView appCompatImageView, IrsansBoldTextView irsansBoldTextView2) {
        this.rootView = relativeLayout;
        this.formLayout = linearLayout;
        this.titleText = irsansBoldTextView;
        this.inputField = irsansEditText;
        this.hintText = irsansTextView;
        this.loadingView = loadingView;
        this.labelOne = irsansTextView2;
        this.labelTwo = irsansTextView3;
        this.labelThree = irsansTextView4;
        this.recyclerView = recyclerView;
        this.scrollView = nestedScrollView;
        this.labelFour = irsansTextView5;
        this.iconView = appCompatImageView;
        this.boldSubtitle = irsansBoldTextView2;
    }

    /** The return form's submit button (buy_view). */
    public IrsansBoldTextView getBuyView() {
        // Returns titleText itself, the first IrsansBoldTextView passed to the constructor, not
        // boldSubtitle.
        return titleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
