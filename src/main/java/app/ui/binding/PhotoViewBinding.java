/*
 * Binds a FrameLayout page with a zoomable PhotoView and a ProgressBar. inflate() creates the root
 * under the given parent, optionally adds it, then checks that both children exist and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormevio.app.R;

public final class PhotoViewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final PhotoView photoView;
    public final ProgressBar progressBar;

    public PhotoViewBinding(FrameLayout frameLayout, PhotoView photoView2, ProgressBar progressBar2) {
        this.rootView = frameLayout;
        this.photoView = photoView2;
        this.progressBar = progressBar2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static PhotoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for LayoutParams; the addView
        // below does the attaching when the flag is set.
        View root = inflater.inflate(R.layout.photo_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup, so the single throw below names whichever child was
        // not found: photoView if it is missing, otherwise progressBar.
        int id = R.id.photoView;
        PhotoView photoView = ViewBindings.findChildViewById(root, id);
        if (photoView != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                return new PhotoViewBinding((FrameLayout) root, photoView, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
