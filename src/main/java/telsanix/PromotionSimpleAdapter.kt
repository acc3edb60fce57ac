/*
 * Shows PromotionSimpleModel rows as titled horizontal lists. createViewHolder inflates the row
 * and hands the click block to the holder, which builds the inner adapter. bindViewHolder fills
 * the subtitle, icon and inner list. The two compare methods tell diffing whether a row is the
 * same box and whether it changed.
 */
package telsanix

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lormevio.app.R
import app.adapter2.ViewBinder
import com.lormevio.app.models.shop.promotion.PromotionSimpleModel
import app.ui.binding.HorizontalListItemBinding
import app.util2.ViewHelper

class PromotionSimpleAdapter(private val clickBlock: (Any) -> Unit) :
    ViewBinder<PromotionSimpleModel, PromotionSimpleViewHolder>(PromotionSimpleModel::class.java) {


    override fun bindViewHolder(model: PromotionSimpleModel, viewHolder: PromotionSimpleViewHolder) {
        val binding = viewHolder.binding
        binding.subtitle.text = model.boxName

        // The icon is the same drawable for every row, whatever the model holds.
        Glide.with(viewHolder.itemView.context).load(R.drawable.ic_movie).into(binding.icon)

        // If no adapter comes back for the list, nothing is submitted and the inner list keeps its
        // old items.
        ViewHelper.getCustomAdapter(binding.list)?.submitList(model.items)
    }

    override fun areContentsTheSame(oldItem: PromotionSimpleModel, newItem: PromotionSimpleModel): Boolean = oldItem == newItem


    /**
     * Same boxKeyId means the same row; areContentsTheSame then uses full equality to decide
     * whether it needs rebinding.
     */
    override fun areItemsTheSame(oldItem: PromotionSimpleModel, newItem: PromotionSimpleModel): Boolean = oldItem.boxKeyId == newItem.boxKeyId


    override fun createViewHolder(parent: ViewGroup): PromotionSimpleViewHolder {
        val binding = HorizontalListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromotionSimpleViewHolder(binding, clickBlock)
    }

}
