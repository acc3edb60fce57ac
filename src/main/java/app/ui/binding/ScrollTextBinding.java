/*
 * Inflates a NestedScrollView holding one text view and binds it. inflate fails with a
 * NullPointerException naming the id when the text view is absent. getTextView returns the same
 * view as the public field under a shorter name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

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

    public IrsansTextView getTextView() {
        return liveHelpTextView;
    }

    public static ScrollTextBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container until the caller
        // attaches it.
        View root = inflater.inflate(R.layout.scroll_text, null, false);
        IrsansTextView liveHelpTextView = ViewBindings.findChildViewById(root, R.id.liveHelpTextView);
        if (liveHelpTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.liveHelpTextView)));
        }
        return new ScrollTextBinding((NestedScrollView) root, liveHelpTextView);
    }
}
