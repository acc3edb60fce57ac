/*
 * Wraps an already-inflated CardView holding two bold text views, an image, a FrameLayout and a
 * ProgressBar. bind looks up five children in a fixed order and stops at the first absent one,
 * reporting its id. Only when all are present does it cast the root and build the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class ProgressCardBinding implements ViewBinding {
    public final CardView rootView;
    public final IrsansBoldTextView agreeBtn;
    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final AppCompatImageView closeBtn;
    public final IrsansBoldTextView titleView;

    /**
     * imageView is kept as closeBtn.
     */
    public ProgressCardBinding(CardView rootView, IrsansBoldTextView textView, AppCompatImageView imageView,
            FrameLayout alphaLayout, ProgressBar progressBar, IrsansBoldTextView titleView) {
        this.rootView = rootView;
        // The text_view child from bind is kept as agreeBtn, and alphaLayout as frameLayout.
        this.agreeBtn = textView;
        this.frameLayout = alphaLayout;
        this.progressBar = progressBar;
        this.closeBtn = imageView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ProgressCardBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup and a null breaks out, so the throw below names that
        // child. For example, if alphaLayout is absent, the message names alphaLayout even when
        // later children are absent too.
        missingId: {
            id = R.id.text_view;
            IrsansBoldTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.alphaLayout;
            FrameLayout alphaLayout = ViewBindings.findChildViewById(rootView, id);
            if (alphaLayout == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.title_view;
            IrsansBoldTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The root cast comes after all lookups, so a root that is not a CardView throws
            // ClassCastException instead of the missing-view error.
            return new ProgressCardBinding((CardView) rootView, textView, imageView, alphaLayout, progressBar, titleView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
