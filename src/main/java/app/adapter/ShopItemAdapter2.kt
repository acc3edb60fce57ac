/*
 * Shows Metadata cards with an image, a title and an always-visible delete area. Both click
 * targets go through dispatchers created once per adapter and shared by every holder, and each
 * holder reports its current position as a string when clicked.
 */
package app.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.Metadata
import app.ui.binding.RelativeCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import app.util2.ViewHelper

class ShopItemAdapter2 : RecyclerView.Adapter<ShopItemAdapter2.ItemViewHolder>() {
	val items = ArrayList<Metadata>()
	var onItemClick: ((Metadata) -> Unit) = {}
	var onItemAtPosition: ((Int, Metadata) -> Unit) = { _, _ -> }
	
	/**
	 * One listener serves all rows, which works because the row position is read when the click
	 * happens.
	 */
	val itemClickListener = ShopDispatcher(this@ShopItemAdapter2, 0)
	val deleteClickListener = CallbackDispatcher(this@ShopItemAdapter2, 0)
	
	class ItemViewHolder(val binding: RelativeCardBinding,
		onItemClick: OnItemClick,
		onDeleteClick: OnItemClick,
			) : RecyclerView.ViewHolder(binding.root) {
		init {
			binding.label.setTypeface(ViewHelper.regularTypeface, Typeface.BOLD)
			binding.deleteContainer.visibility = View.VISIBLE

			// کلیک روی آیتم
			ViewHelper.setDebouncedClickListener(binding.root) {
				onItemClick.onClick(absoluteAdapterPosition.toString())
			}
			
			// کلیک روی دکمه حذف
			ViewHelper.setDebouncedClickListener(binding.deleteContainer) {
				onDeleteClick.onClick(absoluteAdapterPosition.toString())
			}
		}
	}
	
	override fun getItemCount() = items.size
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		val binding = RelativeCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ItemViewHolder(binding, itemClickListener, deleteClickListener)
	}
	
	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		// This shadows the position argument, so the item is looked up by the holder's absolute
		// position.
		val position = holder.absoluteAdapterPosition
		val item = items[position]
		
		with(holder.binding) {
			// The image is cached on disk but not in memory and cropped to fill. It shows a
			// placeholder while loading and a separate drawable if the load fails.
			val options = RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
				.dontAnimate().centerCrop()
				.placeholder(R.drawable.freight_image).error(R.drawable.apartment_image)
				.priority(Priority.IMMEDIATE)
			Glide.with(holder.itemView.context).asBitmap().apply(options)
				.load(item.image).into(iconImage)
				
			label.setText(item.title)
		}
	}
}
