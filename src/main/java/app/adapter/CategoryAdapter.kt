/*
 * Shows a fixed menu of six entries as square animated images in a RecyclerView, sized from the
 * screen dimensions. Each holder reports its position as a string to a PopupClickDispatcher of
 * kind 0, which indexes `items` and hands that HomeMenuItem to `clickItem`. Images are loaded with
 * Glide when a row is bound and cleared when it is recycled.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.MiscUtils
import app.model.HomeMenuItem
import screen.ScreenUtils
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.ui.widget.SquareImageView

class CategoryAdapter(clickItem: (HomeMenuItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val itemSpacing = ViewHelper.toDp(10)
    }

    val items: ArrayList<HomeMenuItem> = arrayListOf(
        HomeMenuItem("teach", R.drawable.icon_1),
        HomeMenuItem("entertainment", R.drawable.icon_2),
        HomeMenuItem("festival", R.drawable.icon_222),
        HomeMenuItem("parents", R.drawable.icon_3),
        HomeMenuItem("store", R.drawable.icon_33),
        HomeMenuItem("service", R.drawable.icon_4)
    )

    /**
     * Starts from 70% of the screen width split into three, for example 1080 * 0.7 / 3 = 252,
     * capped by half the screen height minus ViewHelper.toDp(50). It is then scaled by 0.9 on
     * large screens, 0.7 on screens that are neither large nor small, and 0.8 on small screens. So
     * 252 becomes 226 on a large screen or 176 on a medium one.
     */
    private val itemSize = run {
        val size = (ScreenUtils.getScreenWidth() * 0.7 / 3).toInt()
        val itemSize = minOf(ScreenUtils.getScreenHeight() / 2 - ViewHelper.toDp(50), size)
        if (MiscUtils.isLargeScreen()) (itemSize * 0.9).toInt()
        else if (!MiscUtils.isSmallScreen()) (itemSize * 0.7).toInt()
        else (itemSize * 0.8).toInt()
    }

    /**
     * Kind 0 makes the dispatcher cast its owner to this adapter and its callback to
     * (HomeMenuItem) -> Unit.
     */
    private val clickDispatcher =
        PopupClickDispatcher(this, clickItem, 0)

    class CategoryViewHolder(itemView: View, onItemClick: OnItemClick) : RecyclerView.ViewHolder(itemView) {
        // The cast holds because onCreateViewHolder always passes a SquareImageView as the item
        // view.
        val image: ImageView = itemView as ImageView
        init {
            ViewHelper.setDebouncedClickListener(itemView){
                // The dispatcher parses this string back to an index into `items`.
                onItemClick.onClick(this@CategoryViewHolder.absoluteAdapterPosition.toString())
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryViewHolder
        val item = items[viewHolder.absoluteAdapterPosition]
        // Loads the drawable as a GIF with a 300 ms cross-fade. It caches only the decoded
        // resource on disk.
        Glide.with(viewHolder.itemView).asGif().load(item.icon)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(viewHolder.image)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as CategoryViewHolder
        super.onViewRecycled(viewHolder)
        // Clearing cancels any pending load so a reused view doesn't show or receive the previous
        // item's image.
        Glide.with(viewHolder.itemView).clear(viewHolder.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val group = SquareImageView(parent.context)
        // Width and height are both itemSize, and itemSpacing is applied on all four sides.
        val layoutParams = LinearLayout.LayoutParams(itemSize, itemSize)
        layoutParams.setMargins(itemSpacing, itemSpacing, itemSpacing, itemSpacing)
        group.layoutParams = layoutParams
        return CategoryViewHolder(group, clickDispatcher)
    }
}
