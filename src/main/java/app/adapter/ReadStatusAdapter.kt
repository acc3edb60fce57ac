package app.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data2.UserNotificationModel.NotificationItem
import app.ui.binding.ReadStatusBinding
import app.util2.ViewHelper
import java.util.ArrayList

/**
 * Only the readed view is clickable. Its tap passes the row position to ReadStatusSelectCallback,
 * which hands the item to onItemSelected.
 */
class ReadStatusAdapter(private val onItemSelected: (item: NotificationItem) -> Unit) : RecyclerView.Adapter<ReadStatusAdapter.ReadStatusViewHolder>() {

    val callback = ReadStatusSelectCallback()
    val items = ArrayList<NotificationItem>()
    inner class ReadStatusSelectCallback : (Int) -> Unit {
        override fun invoke(position: Int) {
            // A detached holder sends NO_POSITION (-1), which makes items.get throw.
            val item = items.get(position)
            onItemSelected?.invoke(item)
        }
    }

    override fun onBindViewHolder(holder: ReadStatusViewHolder, position: Int) {
        val pos = holder.absoluteAdapterPosition
        val status = items.get(pos)
        val binding = holder.binding
        binding.label.text = status?.title
        binding.image.text = status?.body
        // The readed marker shows only for unread items. It is hidden otherwise so that a recycled
        // view does not keep an old marker.
        if (status != null && !status.isRead)
            ViewHelper.show(binding.readed)
        else
            ViewHelper.hide(binding.readed)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadStatusViewHolder {
        val binding = ReadStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadStatusViewHolder(binding,callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * frameFirst is the root view, and fonts are set once per holder.
     */
    class ReadStatusViewHolder(val binding: ReadStatusBinding, click: (Int) -> Unit) : RecyclerView.ViewHolder(binding.frameFirst){
        init {
            with(binding){
                label.setTypeface(ViewHelper.regularTypeface,Typeface.BOLD)
                image.setTypeface(ViewHelper.regularTypeface)
                readed.setTypeface(ViewHelper.regularTypeface)
            }
            binding.readed.setOnClickListener(ReadStatusClickListener(click,this,0))
        }
    }

}
