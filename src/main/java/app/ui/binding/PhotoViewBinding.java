package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a FrameLayout root with a photo view and a progress bar.
 */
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
}
