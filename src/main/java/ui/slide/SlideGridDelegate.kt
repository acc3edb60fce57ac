/*
 * Binds a SlideModelGrid row that holds a nested RecyclerView. createViewHolder passes the click
 * callback to SlideGridHolder, which installs the inner adapter. bindViewHolder then submits the
 * model's slideItems to that adapter.
 */
package ui.slide

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.ViewBinder
import app.ui.binding.DualGridListBinding
import app.util2.ViewHelper
import com.lormevio.app.models.model.slide.SlideModelGrid

class SlideGridDelegate(val block: (Any) -> Unit) :
    ViewBinder<SlideModelGrid, SlideGridHolder>(SlideModelGrid::class.java) {

    override fun bindViewHolder(
        model: SlideModelGrid,
        viewHolder: SlideGridHolder
    ) {
        viewHolder.run {
            // If no adapter is found, the items are not submitted.
            val adapter = ViewHelper.getCustomAdapter(binding.recyclerView)
            adapter?.submitList(model.slideItems)
        }
    }

    override fun createViewHolder(parent: ViewGroup): SlideGridHolder {
        // attachToParent is false because the RecyclerView attaches row views itself.
        val binding =
            DualGridListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SlideGridHolder(binding, block)
    }

    override fun areItemsTheSame(oldItem: SlideModelGrid, newItem: SlideModelGrid): Boolean {
        // Rows count as the same when box_key_id matches, even if other fields differ.
        return oldItem.box_key_id == newItem.box_key_id
    }

    override fun areContentsTheSame(oldItem: SlideModelGrid, newItem: SlideModelGrid): Boolean {
        return oldItem == newItem
    }

}
