/*
 * Shows category tiles in a RecyclerView and turns a tap into the tapped item's uniqid. Each
 * holder sends its adapter position as text to a shared CallbackRouter of kind 0, which parses it
 * back, indexes items and passes that item's uniqid to the constructor callback. Tile, image and
 * animation sizes come from screen width once, in the companion, and are applied when each view is
 * created. addItems merges new items, keeps the list sorted by id and redraws everything.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSquareListBinding
import screen.ScreenUtils
import app.util2.ViewHelper
import app.coroutines.MiscUtils
import com.bumptech.glide.Glide
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.models.items.CategoryItem

class CategoryAdapter2(onItemClick: (String) -> Unit) : RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder>() {

    val items = ArrayList<CategoryItem>()
    /**
     * One router serves every holder; it reads items when the tap arrives, so it sees the list as
     * it is then.
     */
    private val clickHandler = CallbackRouter(this, onItemClick, 0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemSquareListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // These widths override the layout file, so every tile has the same screen-derived size
        // whatever the XML says.
        val holderParams = binding.container.layoutParams
        val imageParams = binding.squareImageView.layoutParams
        // The cast requires lottieView to sit in a FrameLayout; any other parent throws
        // ClassCastException here.
        val lottieParams = binding.lottieView.layoutParams as FrameLayout.LayoutParams
        holderParams.width = ITEM_WIDTH
        imageParams.width = IMAGE_SIZE
        lottieParams.topMargin = IMAGE_MARGIN_TOP
        binding.squareImageView.layoutParams = imageParams
        binding.lottieView.layoutParams = lottieParams
        binding.container.layoutParams = holderParams

        return CategoryViewHolder(binding, clickHandler)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    fun addItems(rowItems: List<CategoryItem>) {
        // Items already present, by contains and so by equals, are dropped, but duplicates inside
        // rowItems itself are all kept.
        val newItems = rowItems.filterNot { item ->
            items.contains(item)
        }
        // With nothing new, no sort and no redraw happen. Example: items with ids [3, 1] merged
        // into [2] gives [2, 3, 1], sorted to [1, 2, 3].
        if (newItems.isNotEmpty()) {
            items.addAll(newItems)
            if (items.size > 1) {
                items.sortWith(CategoryIdComparator())
            }

            notifyDataSetChanged()
        }
    }

    class CategoryViewHolder(
        private val binding: ItemSquareListBinding,
        private val onItemClick: OnItemClick
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.title.typeface = ViewHelper.regularTypeface
           // The position is sent as a string because OnItemClick takes a String; CallbackRouter
           // converts it back with toInt.
           ViewHelper.setDebouncedClickListener(binding.root) {
               onItemClick.onClick(
                   "$absoluteAdapterPosition",
               )
           }
        }

        fun bindItem(categoryItem: CategoryItem) = with(binding) {
                // The picture is chosen by position, not by the item: position 0 loads the mipmap
                // named profile_item_1, so images stay in list order even after sorting.
                Glide.with(itemView)
                    .asDrawable()
                    .load(
                        ViewHelper.getMipmapResId(
                            itemView.context,
                            "profile_item_${absoluteAdapterPosition + 1}"
                        )
                    ).into(squareImageView)
                title.text = categoryItem.title
        }
    }

    class CategoryIdComparator : Comparator<CategoryItem>{
        override fun compare(prev: CategoryItem, next: CategoryItem): Int {
           return compareValues(prev.id, next.id)
        }
    }

    companion object {
        /**
         * Phone example, taking toDp(20) as 40 px on a 1080 px wide screen: width 540 - 40 = 500,
         * image 250 + 40 = 290, top margin 145 minus toDp(5). These values are computed once, when
         * the companion is first used.
         */
        private val ITEM_WIDTH = if (MiscUtils.isTabletScreen()) {
            ScreenUtils.getScreenWidth() / 3
        } else {
            ScreenUtils.getScreenWidth() / 2
        } - ViewHelper.toDp(20)
        private val IMAGE_SIZE = (ITEM_WIDTH / 2) + ViewHelper.toDp(20)
        private val IMAGE_MARGIN_TOP = (IMAGE_SIZE / 2) - ViewHelper.toDp(5)
    }
}
