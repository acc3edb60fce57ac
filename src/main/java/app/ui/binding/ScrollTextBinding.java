package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;

/**
 * NestedScrollView root with a single text view; getRoot returns the scroll view, not the text.
 */
public final class ScrollTextBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final IrsansTextView liveHelpTextView;

    public ScrollTextBinding(NestedScrollView rootView, IrsansTextView liveHelpTextView) {
        this.rootView = rootView;
        this.liveHelpTextView = liveHelpTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
