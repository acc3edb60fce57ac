/*
 * Binds shop category items into square image-and-label cells sized for a three-column grid. The
 * cell and image widths are computed once per delegate from the screen width, and createViewHolder
 * applies them to each freshly inflated layout. bindViewHolder then loads the icon with Glide and
 * sets the label. For diffing, items match by id and have the same contents when they are equal.
 */
package app.ui.shop

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.ViewBinder
import app.filter.items.ShopCategoryItem
import app.ui.binding.LinearSquareImageBinding
import screen.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lormevio.app.R

class ShopItemDelegate : ViewBinder<ShopCategoryItem, ShopItemViewHolder>(ShopCategoryItem::class.java) {

    /**
     * Example: a 1080 px wide screen gives 360 px columns and 216 px images. The values are fixed
     * when the delegate is built.
     */
    val columnWidth = ScreenUtils.getScreenWidth() / 3
    val imageWidth = (0.6 * columnWidth).toInt()


    override fun areItemsTheSame(oldItem: ShopCategoryItem, newItem: ShopCategoryItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ShopCategoryItem, newItem: ShopCategoryItem) = oldItem == newItem

    override fun bindViewHolder(model: ShopCategoryItem, viewHolder: ShopItemViewHolder) {
        viewHolder.binding.let { theBinder ->
            Glide.with(viewHolder.itemView.context)
                .load(model.iconLink)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(2131231218)
                .error(2131230857)
                .into(theBinder.image)

            // The label is cleared for a null, empty or whitespace-only title or the literal text
            // "null", so a recycled cell never keeps an earlier title.
            if (model.title != null && !TextUtils.isEmpty(model.title) && !model.title!!.isBlank() && model.title != "null")
                theBinder.label.text = model.title
            else theBinder.label.text = ""


        }

    }

    override fun createViewHolder(parent: ViewGroup): ShopItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.linear_square_image_textview, parent, false)
        return LinearSquareImageBinding.bind(itemView).let { binding ->
            val rootParams = binding.root.layoutParams as GridLayoutManager.LayoutParams
            val imageParams = binding.image.layoutParams
            rootParams.width = columnWidth
            imageParams.width = imageWidth
            binding.root.layoutParams = rootParams
            binding.image.layoutParams = imageParams
            ShopItemViewHolder(binding)
        }
    }

}
