/*
 * Shows slider images from slides and reports taps as the tapped position in text form to the
 * given OnItemClick. Callers fill slides directly and call notify themselves. Each holder
 * registers its click listener once, in init, and reads absoluteAdapterPosition only when tapped,
 * so a recycled holder reports its current position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemImageSliderBinding
import app.util2.ViewHelper
import com.bumptech.glide.Glide
import com.lormevio.app.R
import com.lormevio.app.libs.recycler.listener.OnItemClick
import com.lormevio.app.models.items.SlideItem

class SlideAdapter(private val clickListener: OnItemClick) :
    RecyclerView.Adapter<SlideAdapter.SlideViewHolder>() {
    /**
     * Public and mutable; the adapter never notifies on its own changes.
     */
    val slides: ArrayList<SlideItem> = ArrayList<SlideItem>()

    override fun getItemCount(): Int {
        return slides.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideViewHolder {
        return SlideViewHolder(
            ItemImageSliderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            clickListener
        )
    }

    override fun onBindViewHolder(holder: SlideViewHolder, position: Int) {
        holder.setImage(slides[holder.absoluteAdapterPosition])
    }

    class SlideViewHolder(private val binding: ItemImageSliderBinding, clickListener: OnItemClick) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder and reads the current position only at click
            // time.
            ViewHelper.setDebouncedClickListener(binding.root) {
                clickListener.onClick(
                    absoluteAdapterPosition.toString(),
                )
            }
        }

        fun setImage(slideItem: SlideItem) {
           // Glide shows the placeholder while loading and the error drawable if the load fails.
           Glide.with(itemView.context)
            .load(slideItem.slideImage)
            .placeholder(R.drawable.placeholder_color)
            .error(2131230857)
            .into(binding.image)
        }
    }


}
