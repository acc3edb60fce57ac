/*
 * Binds a grid cell whose root is a SquareCardView with two image views. inflate() optionally adds
 * the root to the parent, then checks first and second in order and throws a NullPointerException
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevio.app.ui.widget.SquareCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class SquareCardBinding implements ViewBinding {
    public final AppCompatImageView first;
    public final AppCompatImageView second;
    public final SquareCardView rootView;

    /**
     * Both images share a type, so swapping the two arguments compiles and exchanges what
     * getImageFirst() and getPlayIcon() return.
     */
    public SquareCardBinding(SquareCardView squareCardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2) {
        this.rootView = squareCardView;
        this.first = appCompatImageView;
        this.second = appCompatImageView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** The cell's picture, under the name MediaGridAdapter reads. */
    public final AppCompatImageView getImageFirst() {
        return this.first;
    }

    /** The play mark over video cells, under the name MediaGridAdapter reads. */
    public final AppCompatImageView getPlayIcon() {
        return this.second;
    }

    public static SquareCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.square_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the current lookup: if first is missing the throw names R.id.first, otherwise
        // R.id.second.
        int id = R.id.first;
        AppCompatImageView first = ViewBindings.findChildViewById(root, id);
        if (first != null) {
            id = R.id.second;
            AppCompatImageView second = ViewBindings.findChildViewById(root, id);
            if (second != null) {
                // The root must be a SquareCardView for this cast.
                return new SquareCardBinding((SquareCardView) root, first, second);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
