package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root with an image view and a RecyclerView; all three are fixed at construction.
 */
public final class ImageRecyclerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;

    public ImageRecyclerBinding(LinearLayout rootView, AppCompatImageView imageView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
