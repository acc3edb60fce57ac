/*
 * inflate builds the upload_image_item layout and wraps it together with four child views found by
 * id. getRoot returns the frame root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lormevio.app.R;

/**
 * Binding of one picked-image cell: the image, the add button, the delete button and the
 * main-image label.
 */
public final class LoginFragment implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatImageView ivItem;
    public final AppCompatImageView ivAdd;
    public final AppCompatImageView ivDelete;
    /**
     * mainItem is kept as a plain View, so a view of any type with that id fits.
     */
    public final View mainItem;

    public LoginFragment(FrameLayout rootView, AppCompatImageView ivItem, AppCompatImageView ivAdd,
                         AppCompatImageView ivDelete, View mainItem) {
        this.rootView = rootView;
        this.ivItem = ivItem;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.mainItem = mainItem;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LoginFragment inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent afterwards only when asked, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.upload_image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The id lookups are not checked, so a child missing from the layout leaves its field null
        // instead of failing here. The cast requires the root to be a FrameLayout.
        return new LoginFragment((FrameLayout) root, root.findViewById(R.id.ivItem),
                root.findViewById(R.id.ivAdd), root.findViewById(R.id.ivDelete),
                root.findViewById(R.id.mainItem));
    }
}
