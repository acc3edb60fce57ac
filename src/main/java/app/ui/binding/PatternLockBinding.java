/*
 * One class serves two layouts, told apart by variant. Variant 0 is a pattern-lock screen built by
 * inflate, with a LinearLayout root, a PatternView and two buttons. Variant 1 is a card passed in
 * as containerLayout, with a FestivalRankView as its content view; this class has no factory for
 * it, so callers use its constructor. getRoot and the typed getters read the shared fields
 * according to which constructor ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import me.zhanghai.android.patternlock.PatternView;
import com.lormevio.app.ui.widget.FestivalRankView;
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class PatternLockBinding implements ViewBinding {
    // 0: pattern lock layout rooted at firstLayout; 1: card layout rooted at containerLayout.
    public final int variant;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final AppCompatTextView titleView;
    public final AppCompatImageView imageView;
    /**
     * Declared as ViewGroup because variant 0 stores a LinearLayout here and variant 1 a CardView;
     * getRoot casts it back to CardView for variant 1.
     */
    public final ViewGroup containerLayout;
    public final TextView rightButton;
    public final AppCompatTextView subtitleView;
    /**
     * Holds the PatternView in variant 0 and the FestivalRankView in variant 1. getPatternView
     * casts it, so calling that getter on a variant-1 binding throws ClassCastException.
     */
    public final View contentView;
    public final TextView secondButton;

    public PatternLockBinding(LinearLayout firstLayout, LinearLayout secondLayout, IrsansBoldTextView titleView,
            AppCompatImageView imageView, LinearLayout containerLayout, AppCompatButton rightButton,
            IrsansBoldTextView subtitleView, PatternView patternView, AppCompatButton secondButton) {
        this.variant = 0;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleView = titleView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.rightButton = rightButton;
        this.subtitleView = subtitleView;
        this.contentView = patternView;
        this.secondButton = secondButton;
    }

    @Override
    public final View getRoot() {
        // Only 0 and 1 are ever set, one by each constructor; any non-zero value takes the default
        // branch and casts containerLayout to CardView.
        switch (variant) {
            case 0:
                return firstLayout;
            default:
                return (CardView) containerLayout;
        }
    }

    /**
     * The variant-1 constructor makes containerLayout the root card and stores rankView as
     * contentView. The two LinearLayouts are kept as firstLayout and secondLayout but are not the
     * root.
     */
    public PatternLockBinding(CardView containerLayout, AppCompatImageView imageView, AppCompatTextView titleView,
            AppCompatTextView subtitleView, AppCompatTextView rightButton, AppCompatTextView secondButton,
            FestivalRankView rankView, LinearLayout firstLayout, LinearLayout secondLayout) {
        this.variant = 1;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rightButton = rightButton;
        this.secondButton = secondButton;
        this.contentView = rankView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    /** Variant 0: the pattern view. */
    public PatternView getPatternView() {
        return (PatternView) contentView;
    }

    /** Variant 0: the button that cancels or redraws. */
    public TextView getActionButton() {
        // In a binding built by inflate, this field holds the pl_left_button view, because inflate
        // passes that view into the rightButton parameter.
        return rightButton;
    }

    /**
     * The set-pattern screen (variant 0).
     */
    public static PatternLockBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.pattern_lock, null, false);
        int id;
        // Each lookup sets id first, and a null breaks out of the block so the throw names that
        // id. The eight checks run in a fixed order, so when several are absent only the earliest
        // is reported, e.g. pl_message_text before title_view.
        missingId: {
            id = R.id.pl_message_text;
            LinearLayout secondLayout = ViewBindings.findChildViewById(root, id);
            if (secondLayout == null) {
                break missingId;
            }
            id = R.id.title_view;
            IrsansBoldTextView titleView = ViewBindings.findChildViewById(root, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.pl_button_container;
            LinearLayout containerLayout = ViewBindings.findChildViewById(root, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = R.id.pl_left_button;
            AppCompatButton leftButton = ViewBindings.findChildViewById(root, id);
            if (leftButton == null) {
                break missingId;
            }
            id = R.id.subtitle_view;
            IrsansBoldTextView subtitleView = ViewBindings.findChildViewById(root, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.pl_pattern;
            PatternView patternView = ViewBindings.findChildViewById(root, id);
            if (patternView == null) {
                break missingId;
            }
            id = R.id.pl_right_button;
            AppCompatButton secondButton = ViewBindings.findChildViewById(root, id);
            if (secondButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout and stored as firstLayout, which getRoot returns
            // for variant 0.
            return new PatternLockBinding((LinearLayout) root, secondLayout, titleView, imageView, containerLayout,
                    leftButton, subtitleView, patternView, secondButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
