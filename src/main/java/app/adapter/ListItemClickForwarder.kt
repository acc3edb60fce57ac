/*
 * Forwards a row click to a stored callback with the item at the clicked position, picking the
 * adapter type by fid.
 */
package app.adapter

import com.lormevio.app.libs.recycler.listener.OnItemClick
import app.ui.adapter.MediaAdapter
import app.media3.FestivalItem
import app.data.Summary

class ListItemClickForwarder(receiver: Any, arg: Any, val fid: Int) : OnItemClick {
    val subThis = receiver
    val subArg = arg

    override fun onClick(position: String) {
        @Suppress("UNCHECKED_CAST")
        when (fid) {
            // fid 0 reads from an ItemAdapter and passes a Summary; any other fid reads from a
            // MediaAdapter and passes a FestivalItem, so receiver and callback must match this
            // pairing or the casts throw.
            0 -> {
                val sthis = subThis as ItemAdapter
                val f = subArg as Function1<Summary, Unit>
                (f as (Summary) -> Unit).invoke(sthis.items[position.toInt()])
            }

            else -> {
                val sthis = subThis as MediaAdapter
                val f = subArg as Function1<FestivalItem, Unit>
                (f as (FestivalItem) -> Unit).invoke(sthis.items[position.toInt()])
            }
        }
    }
}
