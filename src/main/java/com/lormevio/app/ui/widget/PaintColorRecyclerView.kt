/*
 * Shows a horizontal, animated picker of Slot items, filled with one of three fixed sets: colours,
 * pattern images or sticker images. Each set method builds its list, installs a new FilterAdapter2
 * bound to the given click callback and hands it the list. It then schedules the layout animation
 * so the items animate in again on every switch. Once a set is shown, itemAdapter points at that
 * set's adapter.
 */
package com.lormevio.app.ui.widget

import app.adapter.FilterAdapter2
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevio.app.R
import com.lormevio.app.libs.bouncy.BouncyRecyclerView
import app.util2.ViewHelper
import app.data.Slot

class PaintColorRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BouncyRecyclerView(context, attrs) {

    var itemAdapter: FilterAdapter2? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setAnimationRes(R.anim.recycler_view_inner_component_from_right)
    }

    fun setColorState(onItemClick: (Slot) -> Unit) {
        // Seventeen colour slots; their order here is their order on screen.
        val colorList = arrayListOf(
            colorItem(Color.BLACK),
            colorItem(Color.GREEN),
            colorItem(Color.BLUE),
            colorItem(Color.RED),
            colorItem(Color.parseColor("#fc7b03")),
            colorItem(Color.parseColor("#03fcdb")),
            colorItem(Color.parseColor("#075c94")),
            colorItem(Color.parseColor("#2376db")),
            colorItem(Color.parseColor("#13a8bf")),
            colorItem(Color.parseColor("#13bf6c")),
            colorItem(Color.parseColor("#0c8a38")),
            colorItem(Color.parseColor("#f2fa00")),
            colorItem(Color.parseColor("#f5b411")),
            colorItem(Color.parseColor("#f04a9d")),
            colorItem(Color.parseColor("#de1d3d")),
            colorItem(Color.parseColor("#43de1d")),
            colorItem(Color.parseColor("#f0a905")),
        )

        itemAdapter = FilterAdapter2(onItemClick)
        adapter = itemAdapter
        itemAdapter?.setItems(colorList)
        scheduleLayoutAnimation()
    }

    fun setPatternState(onItemClick: (Slot) -> Unit) {
        val patternList = arrayListOf<Slot>()

        // Names run from paint_pattern_1 to paint_pattern_17, each resolved to a mipmap id by
        // ViewHelper.getMipmapResId; index 2 tags the value as a resource id rather than a colour.
        for (i in 1..17) {
            val item = Slot()
            item.index = 2
            item.value = ViewHelper.getMipmapResId(context, "paint_pattern_$i")
            patternList.add(item)
        }

        itemAdapter = FilterAdapter2(onItemClick)
        adapter = itemAdapter
        itemAdapter?.setItems(patternList)
        scheduleLayoutAnimation()
    }

    fun setStickerState(onItemClick: (Slot) -> Unit) {
        val stickerList = arrayListOf<Slot>()

        // Same build as the patterns but with 31 images, paint_sticker_1 to paint_sticker_31.
        for (i in 1..31) {
            val item = Slot()
            item.index = 2
            item.value = ViewHelper.getMipmapResId(context, "paint_sticker_$i")
            stickerList.add(item)
        }

        itemAdapter = FilterAdapter2(onItemClick)
        adapter = itemAdapter
        itemAdapter?.setItems(stickerList)
        scheduleLayoutAnimation()
    }

    /**
     * Wraps a colour int in a Slot with index 1, the tag that separates colour values from the
     * index 2 resource ids of patterns and stickers.
     */
    fun colorItem(color: Int): Slot {
        val item = Slot()
        item.index = 1
        item.value = color
        return item
    }
}
