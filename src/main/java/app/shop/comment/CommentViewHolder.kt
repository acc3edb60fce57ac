package app.shop.comment

import app.adapter2.BindingViewHolder
import app.filter.items.ShopCommentItem
import app.ui.binding.ShopCommentBinding

/** Only carries the binding; ItemDelegateAdapter assigns the comment when binding. */
class CommentViewHolder(binding: ShopCommentBinding) :
    BindingViewHolder<ShopCommentBinding, ShopCommentItem>(binding)
