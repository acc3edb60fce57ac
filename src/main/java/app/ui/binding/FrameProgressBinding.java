package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout root with a bold text and a progress bar.
 */
public final class FrameProgressBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final FrameLayout rootView;
    public final IrsansBoldTextView text;

    public FrameProgressBinding(FrameLayout frameLayout, IrsansBoldTextView irsansBoldTextView, ProgressBar progressBar2) {
        this.rootView = frameLayout;
        this.text = irsansBoldTextView;
        this.progressBar = progressBar2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
