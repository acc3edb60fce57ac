package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;

/**
 * CardView root; keeps a text view, a FrameLayout and a ProgressBar.
 */
public final class ProgressCardBinding implements ViewBinding {
    public final CardView rootView;
    public final IrsansBoldTextView textView;
    public final FrameLayout alphaLayout;
    public final ProgressBar progressBar;

    /**
     * imageView and titleView are accepted but not stored, so this binding gives no access to
     * them.
     */
    public ProgressCardBinding(CardView rootView, IrsansBoldTextView textView, AppCompatImageView imageView,
            FrameLayout alphaLayout, ProgressBar progressBar, IrsansBoldTextView titleView) {
        this.rootView = rootView;
        this.textView = textView;
        this.alphaLayout = alphaLayout;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
