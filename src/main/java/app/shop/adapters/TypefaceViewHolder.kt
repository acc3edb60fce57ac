/*
 * When the holder is created, sets the shared regular typeface on the title, name, time, point and
 * text views, with the title bold. Binding never needs to change fonts afterwards.
 */
package app.shop.adapters

import android.graphics.Typeface
import app.adapter2.BindingViewHolder
import app.filter.items.ShopCommentItem
import app.ui.binding.CommentTextBinding
import app.util2.ViewHelper

class TypefaceViewHolder(binding: CommentTextBinding) :
  BindingViewHolder<CommentTextBinding, ShopCommentItem>(binding) {
  init {
    binding.title.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
    binding.name.setTypeface(ViewHelper.regularTypeface)
    binding.time.setTypeface(ViewHelper.regularTypeface)
    binding.point.setTypeface(ViewHelper.regularTypeface)
    binding.text.setTypeface(ViewHelper.regularTypeface)
  }
}
