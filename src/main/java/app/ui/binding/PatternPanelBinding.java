/*
 * Serves two different view sets through the same six fields, chosen by which constructor runs and
 * recorded in variant: variant 0 keeps an IrsansEditText, an IrsansTextView and a RecyclerView in
 * the View-typed fields, while variant 1 keeps an image view, a PatternView and a ProgressBar
 * there. What a field holds therefore depends on the variant, not on its name. inflate builds
 * variant 1, and the named getters cast to variant 1's types. getRoot and getContainer return the
 * root LinearLayout for every variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.patternlock.PatternView;
import com.lormevio.app.R;
import com.lormevio.app.ui.widget.textbase.IrsansEditText;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

public final class PatternPanelBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout container;
    public final FrameLayout frameLayout;
    public final AppCompatImageView iconView;
    public final View inputView;
    public final View patternView;
    public final View progressView;

    public final LinearLayout getContainer() {
        switch (this.variant) {
            case 0:
                return this.container;
            default:
                return this.container;
        }
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return getContainer();
            default:
                return getContainer();
        }
    }

    public PatternPanelBinding(LinearLayout linearLayout, IrsansEditText irsansEditText, FrameLayout frameLayout, IrsansTextView irsansTextView, AppCompatImageView appCompatImageView, RecyclerView recyclerView) {
        this.variant = 0;
        this.container = linearLayout;
        this.inputView = irsansEditText;
        this.frameLayout = frameLayout;
        this.patternView = irsansTextView;
        this.iconView = appCompatImageView;
        this.progressView = recyclerView;
    }

    public PatternPanelBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, FrameLayout frameLayout, AppCompatImageView appCompatImageView2, PatternView patternView2, ProgressBar progressBar) {
        this.variant = 1;
        this.container = linearLayout;
        this.iconView = appCompatImageView;
        this.frameLayout = frameLayout;
        this.inputView = appCompatImageView2;
        this.patternView = patternView2;
        this.progressView = progressBar;
    }

    /**
     * Inflates the pattern-lock panel (variant 1).
     */
    public static PatternPanelBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's XML layout params are not applied until it is
        // added somewhere; each child comes from findViewById on the root and is cast straight to
        // the type the constructor expects, so the layout's ids must exist with those types.
        View root = inflater.inflate(R.layout.pattern_panel, null, false);
        return new PatternPanelBinding((LinearLayout) root, (AppCompatImageView) root.findViewById(R.id.close),
                (FrameLayout) root.findViewById(R.id.forget_pattern), (AppCompatImageView) root.findViewById(R.id.icon),
                (PatternView) root.findViewById(R.id.patternView), (ProgressBar) root.findViewById(R.id.progress));
    }

    /** Variant 1: closes the panel. */
    public AppCompatImageView getClose() {
        // Returns iconView, which the variant-1 constructor fills from its first
        // AppCompatImageView, the close id in inflate.
        return iconView;
    }

    /** Variant 1: the forgotten-pattern button. */
    public FrameLayout getForgetPattern() {
        return frameLayout;
    }

    /** Variant 1: the icon inside the forgotten-pattern button. */
    public AppCompatImageView getIcon() {
        // inputView holds the second AppCompatImageView in variant 1, which inflate takes from the
        // icon id.
        return (AppCompatImageView) inputView;
    }

    /** Variant 1: the progress shown while the reset request runs. */
    public ProgressBar getProgress() {
        // progressView holds the ProgressBar only in variant 1; variant 0 stores a RecyclerView
        // there.
        return (ProgressBar) progressView;
    }
}
