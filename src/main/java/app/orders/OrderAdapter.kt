/*
 * Binds UserServiceItem records into order summary rows. createViewHolder inflates the
 * OrderSummaryBinding layout into an OrderViewHolder, and bindViewHolder fills that holder. It
 * first starts an image load in a coroutine, tracking that load per holder in imageJobs. It then
 * sets the status label, title, price and shortened location text directly.
 */
package app.orders

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BindingViewHolder
import app.adapter2.ViewBinder
import app.ui.binding.OrderSummaryBinding
import app.user.UserServiceItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.lormevio.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

class OrderAdapter: ViewBinder<UserServiceItem, BindingViewHolder<*, *>>(UserServiceItem::class.java) {
    //----------------------------------------------------------------------------------------------

    private val imageJobs = WeakHashMap<BindingViewHolder<*, *>, Job>()

    /**
     * Rows are matched by id alone. A matched row is redrawn only when areContentsTheSame, which
     * relies on equals, reports a difference.
     */
    override fun areItemsTheSame(oldItem: UserServiceItem, newItem: UserServiceItem): Boolean = oldItem.id == newItem.id
    //----------------------------------------------------------------------------------------------
    override fun areContentsTheSame(oldItem: UserServiceItem, newItem: UserServiceItem): Boolean = oldItem == newItem
    //----------------------------------------------------------------------------------------------

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<*, *> {
        val binding = OrderSummaryBinding.inflate(LayoutInflater.from(parent.context), parent)
        return OrderViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(model: UserServiceItem, holder: BindingViewHolder<*, *>) {
        // This cast holds because createViewHolder only ever returns OrderViewHolder. Any other
        // holder type reaching this method throws ClassCastException.
        val viewHolder = holder as OrderViewHolder
        val binding = viewHolder.binding

        // A recycled holder may still have a load running for its previous item. Cancelling that
        // load first stops a late result from putting the old image on this row. The weak keys let
        // holders that are no longer referenced drop out of the map.
        imageJobs.remove(holder)?.cancel()
        imageJobs[holder] = CoroutineScope(Dispatchers.IO).launch {
            // The timestamp query parameter bypasses any cached copy of the image
            val requestBuilder = Glide.with(viewHolder.itemView)
                .asBitmap()
                .load(model.imageURL?.let { "$it?id=${System.currentTimeMillis()}" })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(RequestOptions().signature(ObjectKey(System.currentTimeMillis())))
                .placeholder(R.drawable.ic_stat_progress)
                .error(R.drawable.ic_stat_default)

            withContext(Dispatchers.Main) {
                requestBuilder.into(binding.imageView)
            }
        }

        // A null status, or any value other than the three known strings, falls to the else branch
        // and gets the fourth colour and label.
        when(model.status) {
            "pending" -> {
                binding.priceView.setBackgroundColor(Color.parseColor("#e8d907"))
                binding.priceView.text = "منتظر تایید"
            }
            "accepted" -> {
                binding.priceView.setBackgroundColor(Color.parseColor("#0cad1a"))
                binding.priceView.text = "فعال"
            }
            "rejected" -> {
                binding.priceView.setBackgroundColor(Color.parseColor("#bd7708"))
                binding.priceView.text = "رد شده"
            }
            else -> {
                binding.priceView.setBackgroundColor(Color.parseColor("#d90718"))
                binding.priceView.text = "منقضی شده"
            }
        }

        binding.actionView.text = model.title

        // A null, empty or blank price, or the literal text "null", clears the field. This keeps a
        // reused row from showing the previous item's price.
        if (!model.price.isNullOrEmpty() && !model.price.isNullOrBlank() && model.price != "null") {
            binding.subtitleView.text = model.price
        } else {
            binding.subtitleView.text = ""
        }

        // Only the last two comma-separated parts of the location are shown
        val address = model.location?.let { location ->
            val locationAddress = location.split(",")
            // For "a,b,c,d", only parts c and d are kept, giving "c ، d". With two or fewer parts,
            // such as "a,b", every comma is replaced instead. Spaces around the commas are not
            // trimmed.
            if (locationAddress.size > 2) {
                locationAddress[locationAddress.size - 2] + " ، " + locationAddress.last()
            } else {
                location.replace(",", " ، ")
            }
        }

        // A null location leaves the title empty. Otherwise the address gets a fixed prefix.
        binding.titleView.text = address?.let { "در $it" } ?: ""
    }
}
