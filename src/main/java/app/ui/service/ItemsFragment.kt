/*
 * Lists the items for the id passed in its arguments. onPreload builds the recycler and adapter,
 * then onReady fetches items from CategoryRepository and fills the adapter. A failed fetch leaves
 * the screen if the listing is locked and otherwise shows a loading overlay. The loading view is
 * hidden after every outcome.
 */
package app.ui.service

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter2.ItemAdapter
import app.api.callbacks.CategoryRepository
import app.ui.base.BaseBindingFragment
import app.ui.binding.RecyclerScreenBinding
import com.lormevio.app.libs.toast.FancyToast

class ItemsFragment : BaseBindingFragment<ViewBinding>() {
    /**
     * Null when the arguments lack "id", and passed as is to getItems and later to the purchase
     * confirmation.
     */
    var itemId: String? = ""
    private var adapter: ItemAdapter? = null

    override fun createBinding(): ViewBinding = RecyclerScreenBinding.inflate(layoutInflater)

    override fun readArguments(argument: Bundle) {
        itemId = argument.getString("id")
    }

    override fun onPreload() {
        (binding as RecyclerScreenBinding?)?.rootView?.setBackgroundColor(Color.parseColor("#F1F1F1"))
        (binding as RecyclerScreenBinding?)?.loadingView?.show()
        // Must exist before onReady, whose callback fills it through this nullable reference.
        adapter = ItemAdapter(ItemSelectHandler(this))
        (binding as RecyclerScreenBinding?)?.recyclerView?.run {
            layoutManager = LinearLayoutManager(activity)
            // The qualified reference is needed because inside run, adapter means the
            // RecyclerView's own property.
            adapter = this@ItemsFragment.adapter
        }
    }

    override fun onReady() {
        (binding as RecyclerScreenBinding?)?.loadingView?.show()
        CategoryRepository.getItems(itemId) { success, locked, items ->
            if (success) {
                if (items != null) {
                    adapter?.setItems(items)
                }
            } else if (locked) {
                // A locked listing cannot be promoted, so leave this screen
                FancyToast.showToast(activity, "آگهی قفل شده است و امکان ترفیع وجود ندارد!", FancyToast.ERROR)
                navigator?.onScreenReset()
            } else {
                // A failure that is not a lock gets the overlay instead of a toast.
                showLoadingOverlay()
            }
            (binding as RecyclerScreenBinding?)?.loadingView?.hide()
        }
    }

    override fun getScreenTitle(): String = "4"

    override fun releaseBinding() {
        // Once this is null, a fetch result that arrives later skips setItems.
        adapter = null
    }

    companion object
}
