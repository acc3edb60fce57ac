/*
 * Inflates a layout without a parent and checks its two required children, image then titleText,
 * before building the binding; the first missing one is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lormevio.app.ui.widget.SquareImageView;
import com.lormevio.app.ui.widget.textbase.IrsansTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lormevio.app.R;

/**
 * Binding for a RelativeLayout root with a square image and a title text. getRoot() returns the root.
 */
public final class RelativeImageTextBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final SquareImageView image;
    public final IrsansTextView titleText;

    public RelativeImageTextBinding(RelativeLayout relativeLayout, SquareImageView squareImageView, IrsansTextView irsansTextView) {
        this.rootView = relativeLayout;
        this.image = squareImageView;
        this.titleText = irsansTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RelativeImageTextBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout_* attributes are not applied.
        View root = inflater.inflate(R.layout.relative_image_text, null, false);
        // Set before each lookup, so the throw after the block names the child that was not found;
        // e.g. with the image present and the title missing, it is R.id.titleText.
        int id;
        missingId: {
            id = R.id.image;
            SquareImageView image = ViewBindings.findChildViewById(root, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.titleText;
            IrsansTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws after both lookups have
            // passed.
            return new RelativeImageTextBinding((RelativeLayout) root, image, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
