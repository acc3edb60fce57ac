/*
 * Shows MediaItem cards in a RecyclerView, and each card's look depends on the item's state.
 * Clicks from the icon and from the inner menu view both reach clickListener with a position
 * string. clickListener turns that string back into an index into items and passes the type and
 * the item to itemClick. Row height and image size come from screen sizes read once in the
 * companion object.
 */
package app.ui.adapter

import app.ui.actions.ItemLayoutView
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lormevio.app.R
import app.ui.binding.ColumnItemMenuBinding
import screen.ScreenUtils
import app.media3.MediaItem
import app.util2.ViewHelper

class MenuAdapter(
    itemClick : (String, MediaItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {

    val items = ArrayList<MediaItem>()
    /**
     * content is the string form of absoluteAdapterPosition, so items must not have changed
     * between the bind and the click, or the index can point at another item or fall out of range.
     */
    val clickListener = object : ItemClickListener {
        override fun onItemSelected(content: String, type: String) {
            itemClick(type, items[content.toInt()])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = LayoutInflater.from(parent.context).inflate(
            R.layout.column_item_menu, parent, false
        )
        val binding = ColumnItemMenuBinding.bind(holder)
        val params = holder.layoutParams
        // The row height is 60% of the screen width: on a 1080 px screen, (1080 * 0.6).toInt()
        // gives 648.
        params.height = (screenWidth * 0.6).toInt()
        holder.layoutParams = params

        return MenuViewHolder(binding, clickListener)
    }

    /**
     * Clearing the Glide request stops a late load from drawing the old item's image into a reused
     * icon. Errors are only printed.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val myHolder = holder as MenuViewHolder
        super.onViewRecycled(holder)
        try {
            Glide.with(myHolder.itemView.context).clear(myHolder.binding.icon)
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as MenuViewHolder
        val item = items[myHolder.absoluteAdapterPosition]
        val binding = myHolder.binding

        Glide.with(myHolder.itemView.context).asBitmap()
            .load(item.imageUrl)
            .placeholder(R.drawable.png_place_holder_2)
            .override(myHolder.width, myHolder.height)
            .error(R.drawable.png_place_holder_2)
            .into(binding.icon)

        // Branch order matters. An active item is shown in full color. A type 0 item is also shown
        // in full color but with the soon overlay. Any other item is greyed out and shown at half
        // alpha.
        when {
            item.isActive -> {
                binding.festivalMenuView.selectRegisterItem()
                binding.icon.alpha = 1f
                binding.icon.clearColorFilter()
                ViewHelper.hide(binding.soonLayout)
            }

            item.type == 0 -> {

                binding.icon.alpha = 1f
                binding.icon.clearColorFilter()
                binding.festivalMenuView.selectRegisterItem()
                ViewHelper.show(binding.soonLayout)
            }

            else -> {

                // For "exam" items, the third child of the menu view is tagged "true_answer" and
                // gets a new title and icon, and selectRegisterItem is not called.
                if (item.mimeType == "exam") {
                    (binding.festivalMenuView.getChildAt(2) as? ItemLayoutView)?.apply {
                        tag = "true_answer"
                        this.binding?.apply {
                            title.text = "\u067e\u0627\u0633\u062e\u200c\u0647\u0627\u06cc \u0635\u062d\u06cc\u062d"
                            icon.setImageResource(R.drawable.ic_true_answer)

                        }
                    }
                } else {
                    binding.festivalMenuView.selectRegisterItem()
                }
                ViewHelper.hide(binding.soonLayout)
                // A saturation of 0 removes all color, so the icon is drawn in greys.
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(colorMatrix)
                binding.icon.colorFilter = filter
                binding.icon.alpha = 0.5f
            }
        }
    }

    interface ItemClickListener {
        fun onItemSelected(content: String, type: String)
    }

    class MenuViewHolder(
        val binding: ColumnItemMenuBinding,
        onItemClick: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.rootView) {

        /**
         * width and height are worked out once per holder and then passed to Glide's override on
         * every bind.
         */
        var width : Int = cardWidth
        var height = (screenWidth*0.6).toInt()

        init {

            binding.nameTxt.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
            binding.festivalMenuView.setItemValue(ItemClickHandler(onItemClick, this, 0))

            val currentWidth = maxOf(width, height).toFloat()

            // Scale the image size down so that its larger side stays within 920 px
            if(currentWidth >= 920f){
                // For example, with width 1000 and height 1500, currentWidth is 1500 and ratio is
                // about 1.63, which gives width 613 and height 920.
                val ratio = currentWidth / 920
                width = (width / ratio).toInt()
                height = (height / ratio).toInt()
            }

            // Icon taps always send the type "info", while the menu view sends its own content as
            // the type through ItemClickHandler.
            ViewHelper.setDebouncedClickListener(binding.icon) {
                onItemClick.onItemSelected(absoluteAdapterPosition.toString(), "info")
            }
        }
    }

    companion object {
        /**
         * These values are read once, when the class is first used, so a later change in screen
         * size does not reach them.
         */
        val screenWidth = ScreenUtils.getScreenWidth()
        val cardWidth = ScreenUtils.getContentWidth()
    }
}
