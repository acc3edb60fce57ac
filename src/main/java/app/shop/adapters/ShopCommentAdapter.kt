/*
 * Shows ShopCommentItem entries as fixed-size cards. Each holder is inflated at 60% of the screen
 * width and at hero height, and binding passes the whole item to the card view. Items match when
 * their ids are equal and count as unchanged only when they are equal as whole objects.
 */
package app.shop.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.adapter2.ViewBinder
import app.filter.items.ShopCommentItem
import app.ui.binding.CommentItemBinding
import app.util2.ViewHelper
import kotlin.math.roundToInt

class ShopCommentAdapter : ViewBinder<ShopCommentItem, CommentViewHolder>(
    ShopCommentItem::class.java
){
    /**
     * Computed once for each adapter: a screen width of 1080 gives 648.
     */
    private val imageWidth: Int = (ViewHelper.screenWidth * 0.6).roundToInt()

    override fun createViewHolder(parent: ViewGroup): CommentViewHolder {
        // Passing false leaves attaching the view to the RecyclerView.
        val root = CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        root.itemView.layoutParams = FrameLayout.LayoutParams(
            imageWidth,
            ViewHelper.heroHeight
        )
        return CommentViewHolder(root)
    }

    override fun bindViewHolder(model: ShopCommentItem, viewHolder: CommentViewHolder) {
        viewHolder.binding.itemView.setValue(model)
    }

    override fun areItemsTheSame(oldItem: ShopCommentItem, newItem: ShopCommentItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ShopCommentItem, newItem: ShopCommentItem): Boolean =
        oldItem == newItem
}
