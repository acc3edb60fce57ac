/*
 * A click listener that reports a view holder's current adapter position to an OnItemClick, with
 * fid deciding which holder class the holder is cast to.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lormevio.app.libs.recycler.listener.OnItemClick
import app.ui.adapter.ImageAdapter

class ViewClickForwarder(
    val onItemClick: OnItemClick?,
    val subThis: RecyclerView.ViewHolder, val fid: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (fid) {
            // fid 0 expects an ItemAdapter.ItemViewHolder and needs a non-null listener; fid 1
            // expects a FilterAdapter2.FilterViewHolder, and any other value expects an
            // ImageAdapter.ImageHolder. Both of these skip a null listener.
            0 -> {
                onItemClick!!.onClick((subThis as ItemAdapter.ItemViewHolder).absoluteAdapterPosition.toString())
            }
            1 -> {
                (subThis as FilterAdapter2.FilterViewHolder).let {
                    val viewType = FilterAdapter2.FilterViewHolder.viewType
                    onItemClick?.onClick(it.absoluteAdapterPosition.toString())
                }
            }
            else ->
            {
                (subThis as ImageAdapter.ImageHolder).let {
                    val viewType = ImageAdapter.ImageHolder.viewType
                    onItemClick?.onClick(it.absoluteAdapterPosition.toString())
                }
            }
        }
    }
}
