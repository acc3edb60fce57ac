package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a RelativeLayout root.
 */
public final class RelativeProgressBinding implements ViewBinding {
    public final FrameLayout frame;
    public final ProgressBar progressBar;
    public final RelativeLayout rootView;

    /**
     * Of the views passed in, only the root, the frame and the progress bar are kept as fields.
     */
    public RelativeProgressBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, FrameLayout frameLayout, ProgressBar progressBar, IrsansBoldTextView irsansBoldTextView) {
        this.rootView = relativeLayout;
        this.frame = frameLayout;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
