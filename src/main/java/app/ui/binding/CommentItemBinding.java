/*
 * Wraps a layout whose root is itself a ShopCommentItemView, so rootView and itemView hold the
 * same object; inflate() creates it and optionally adds it to the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevio.app.ui.widget.shop.itempage.ShopCommentItemView;

import androidx.viewbinding.ViewBinding;

import com.lormevio.app.R;

public final class CommentItemBinding implements ViewBinding {
    public final ShopCommentItemView itemView;
    public final ShopCommentItemView rootView;

    public CommentItemBinding(ShopCommentItemView shopCommentItemView, ShopCommentItemView shopCommentItemView2) {
        this.rootView = shopCommentItemView;
        this.itemView = shopCommentItemView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the root LayoutParams from that
        // parent while the flag controls attaching. parent may be null only when attachToParent is
        // false, since addView is called on it.
        ShopCommentItemView view = (ShopCommentItemView) inflater.inflate(R.layout.comment_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CommentItemBinding(view, view);
    }
}
