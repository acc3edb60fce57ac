package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import n1.a_2;

/**
 * Binding for a FrameLayout root with a bold text and a progress bar.
 */
public final class FrameProgressBinding implements a_2 {
    public final ProgressBar progressBar;
    public final FrameLayout rootView;
    public final IrsansBoldTextView text;

    public FrameProgressBinding(FrameLayout frameLayout, IrsansBoldTextView irsansBoldTextView, ProgressBar progressBar2) {
        this.rootView = frameLayout;
        this.text = irsansBoldTextView;
        this.progressBar = progressBar2;
    }

    @Override
    public final View b() {
        return this.rootView;
    }
}
