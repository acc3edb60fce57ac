/*
 * Binds a FrameLayout layout with a bold text and a ProgressBar. inflate() can attach the root to
 * the parent, then checks the two required children in order, text first, and names the first
 * missing one in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lormevio.app.R;

public final class FrameProgressBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final FrameLayout rootView;
    public final IrsansBoldTextView text;

    /**
     * The text is the second argument and the ProgressBar the third; inflate() ensures both are
     * non-null, but the constructor itself checks nothing.
     */
    public FrameProgressBinding(FrameLayout frameLayout, IrsansBoldTextView irsansBoldTextView, ProgressBar progressBar2) {
        this.rootView = frameLayout;
        this.text = irsansBoldTextView;
        this.progressBar = progressBar2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FrameProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frame_progress, parent, false);
        // The root is added with the LayoutParams built from parent during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.text;
            IrsansBoldTextView text = ViewBindings.findChildViewById(root, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }
            return new FrameProgressBinding((FrameLayout) root, text, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
