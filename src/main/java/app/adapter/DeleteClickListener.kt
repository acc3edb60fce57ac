/*
 * Reports a tap on a row's delete view as the holder's absolute adapter position, read at click
 * time and sent as a decimal string.
 */
package app.adapter

import android.view.View
import com.lormevio.app.libs.recycler.listener.OnItemClick

class DeleteClickListener(
    private val onDeleteItemClick: OnItemClick,
    private val holder: ItemAdapter.ItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onDeleteItemClick.onClick(holder!!.absoluteAdapterPosition.toString())
    }
}
