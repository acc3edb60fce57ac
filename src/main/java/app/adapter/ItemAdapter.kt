/*
 * Shows Summary rows as cards with a rounded image, a label and a delete view. Callers fill the
 * public items list and notify the adapter. Each holder wires its clicks once in init. Because the
 * listeners read the holder's position only when tapped, they stay correct after recycling, so
 * binding only has to refresh the image and the label.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.Summary
import app.ui.action.CallbackDispatcher
import app.ui.binding.RelativeCardBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import app.adapter.ViewClickForwarder as HolderClickListener

/**
 * Every holder shares the same two listener instances. Row taps go through ListItemClickForwarder, and
 * delete taps go through CallbackDispatcher with kind 1.
 */
class ItemAdapter(itemClick: (item: Summary) -> Unit) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {
    val items = ArrayList<Summary>()
    private val onItemClick = ListItemClickForwarder(this, itemClick, 0)
    /**
     * Delete taps reach this through DeleteClickListener, which sends the row position as a string
     * such as "2".
     */
    private val onDeleteClick = CallbackDispatcher(this, 1)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items.get(position)
        // Glide shows ic_avatar while loading and ic_broken_image on failure, with corners rounded
        // by 25 pixels.
        val binding = holder.binding
        // item.title is the image source and item.subtitle is the label text.
        Glide.with(holder.itemView)
                .load(item.title)
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_broken_image)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
                .into(binding.image)
        binding.label.text = item.subtitle
    }

    override fun getItemCount(): Int {
        return items.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RelativeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding,onItemClick, onDeleteClick)
    }
    class ItemViewHolder(val binding: RelativeCardBinding,onItemClick: OnItemClick, onDeleteItemClick: OnItemClick) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            with(binding){
                label.setTypeface(ViewHelper.regularTypeface)
                // Made visible on every row because it carries the delete listener set below.
                frameSecond.visibility = View.VISIBLE
            }
            itemView.setOnClickListener(HolderClickListener(onItemClick,this,0))
            binding.frameSecond.setOnClickListener(DeleteClickListener(onDeleteItemClick,this))
        }

    }
}
