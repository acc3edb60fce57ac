/*
 * Wraps an already-inflated LinearLayout that holds an image and a RecyclerView. bind looks up
 * both children under the given root and, only when both exist, casts the root and builds the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lormevio.app.R;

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

    public static ImageRecyclerBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup break out with id still set to that lookup's
        // id, and the throw after the block names it. For example, an absent recyclerView leaves
        // id at R.id.recyclerView.
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root cast happens last, so a root that is not a LinearLayout throws
            // ClassCastException even when both children exist.
            return new ImageRecyclerBinding((LinearLayout) rootView, imageView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
