/*
 * Binds a layout with a RelativeLayout root: a close image, a FrameLayout, a ProgressBar and a
 * bold title. inflate() optionally attaches the root, then finds the four required children from
 * one id array and throws for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class RelativeProgressBinding implements ViewBinding {
    public final FrameLayout frame;
    public final ProgressBar progressBar;
    public final RelativeLayout rootView;
    /** The detail dialog (ShopDetailDialog): its close button and title. */
    public final AppCompatImageView closeBtn;
    public final IrsansBoldTextView titleTv;

    /**
     * The close image is the second argument and the frame the third; the constructor checks
     * nothing and stores each view as given.
     */
    public RelativeProgressBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, FrameLayout frameLayout, ProgressBar progressBar, IrsansBoldTextView irsansBoldTextView) {
        this.rootView = relativeLayout;
        this.frame = frameLayout;
        this.progressBar = progressBar;
        this.closeBtn = appCompatImageView;
        this.titleTv = irsansBoldTextView;
    }

    public static RelativeProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.relative_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Array order must match the constructor's argument order, because the casts below take
        // views by index: v[0] is the image, v[1] the frame, v[2] the ProgressBar and v[3] the
        // title.
        int[] ids = {R.id.appCompatImageView, R.id.frame, R.id.progressBar, R.id.irsansBoldTextView};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            v[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The loop stops at the first null, so the message names only that child.
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new RelativeProgressBinding((RelativeLayout) root, (AppCompatImageView) v[0], (FrameLayout) v[1],
            (ProgressBar) v[2], (IrsansBoldTextView) v[3]);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
