/*
 * Holder for ShopCommentItem rows over a CommentItemBinding. ShopCommentAdapter creates and fills
 * it.
 */
package app.shop.adapters

import app.adapter2.BindingViewHolder
import app.filter.items.ShopCommentItem
import app.ui.binding.CommentItemBinding

class CommentViewHolder(binding: CommentItemBinding) :
  BindingViewHolder<CommentItemBinding, ShopCommentItem>(binding)
