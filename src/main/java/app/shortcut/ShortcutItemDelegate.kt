/*
 * Binds ShortcutItem models to image tiles. Tile size and margins are derived once from the screen
 * width when the delegate is built. createViewHolder applies them to each inflated tile, and
 * bindViewHolder loads the item's image with Glide. The diff callbacks treat items with the same
 * image as the same item and compare their contents by equality.
 */
package app.shortcut

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.adapter2.ViewBinder
import app.coroutines.MiscUtils
import app.ui.binding.DualImageBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.models.items.ShortcutItem
import screen.ScreenUtils

class ShortcutItemDelegate : ViewBinder<ShortcutItem, ShortcutItemHolder>(
    ShortcutItem::class.java
) {

    val compactLayout = MiscUtils.isTabletScreen()

    val sideMargin: Int

    val itemWidth: Int
    val itemHeight: Int

    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        sideMargin = screenWidth / 30
        // The integer division runs first, so a 1080-wide screen gives 360 * 0.8 = 288 wide, 432
        // high and a side margin of 36.
        itemWidth = (screenWidth / 3 * 0.8).toInt()
        itemHeight = (itemWidth * 1.5).toInt()
    }


    override fun createViewHolder(parent: ViewGroup): ShortcutItemHolder {

        val binding = DualImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.width = itemWidth
        params.height = itemHeight
        // When MiscUtils.isTabletScreen() returned true, the tile gets sideMargin left and right;
        // otherwise all four margins are the hairline gap.
        if (compactLayout) {
            params.setMargins(
                sideMargin, ViewHelper.hairlineGap,
                sideMargin, ViewHelper.hairlineGap
            )
        } else {
            val gap = ViewHelper.hairlineGap
            params.setMargins(gap, gap, gap, gap)
        }
        binding.imageView.layoutParams = params
        return ShortcutItemHolder(binding)
    }

    override fun bindViewHolder(model: ShortcutItem, viewHolder: ShortcutItemHolder) {
        Glide.with(viewHolder.itemView.context)
            .load(model.image)
            .placeholder(2131231218)
            .error(2131230857)
            .into(viewHolder.binding.imageView)
    }

    override fun areItemsTheSame(oldItem: ShortcutItem, newItem: ShortcutItem): Boolean {
        return oldItem.image == newItem.image
    }

    override fun areContentsTheSame(oldItem: ShortcutItem, newItem: ShortcutItem): Boolean {
        return oldItem == newItem
    }
}
