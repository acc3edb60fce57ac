package app.ui.binding;

import android.view.View;

import com.lormevio.app.ui.widget.shop.itempage.ShopCommentItemView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is the item view itself, so rootView and itemView hold the same instance.
 */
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
}
