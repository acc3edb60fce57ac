/*
 * A fragment that shows the detail of one service item, found by a unique id. newInstance stores
 * that id in the arguments, and readArguments reads it back into uniqueId, which getMenuItems,
 * onReady and onShown all use. onPreload and onReady show the loading view. onReady then fetches
 * the detail through ServiceApi, and its listener fills the binding and hides the loading view
 * again. onShown hands the toolbar an itemInfo built from the id, and releaseBinding clears it.
 */
package app.ui.service

import android.graphics.Color
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.api.callbacks.CategoryRepository
import app.api.callbacks.ItemDetailCallback
import app.data.Choice
import app.data.Option
import app.listing.ItemDetail
import app.ui.base.BaseBindingFragment
import app.ui.binding.ItemDetailBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import app.net.callback.ServiceApi

class SellerPageFactory : BaseBindingFragment<ViewBinding>() {

    override fun releaseBinding() {
        toolbar?.itemInfo = null
    }

    /**
     * Returns null when uniqueId is null, so the toolbar then gets no fave or share items.
     */
    override fun getMenuItems(): ArrayList<Choice>? {
        if (uniqueId!=null) {
            return arrayListOf<Choice>().apply {
                this.add(Choice().also {
                    it.name = "fave"
                    // Anything but true, whether false or null, gives the disabled fave icon.
                    it.id = if (toolbar?.fave != true) {
                        R.drawable.ic_layer_fave_dis
                    } else {
                        R.drawable.ic_layer_fave
                    }
                })
                this.add(Choice().also {
                    it.name = "share"
                    it.id = R.drawable.ic_layer_share
                })
            }
        }else return null
    }

    var uniqueId: String?=null

    override fun getScreenTitle(): String? {
        return "4"
    }

    override fun readArguments(argument: Bundle) {
        uniqueId = argument.getString("unique_id")
    }

    companion object {
        fun newInstance(uniqueId: String?): SellerPageFactory {
            val fragment = SellerPageFactory()
            val args = Bundle().apply {
                putString("unique_id", uniqueId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override  fun createBinding(): ViewBinding {
        return app.ui.binding.ItemDetailBinding.inflate(layoutInflater)
    }

    override  fun onReady() {
        (binding as ItemDetailBinding?)?.loadingView?.show()
        // This listener is wrapped in ItemDetailCallback. A null item takes the showLoadingOverlay
        // branch, and the loading view is hidden in both branches.
        val listener = fun(item : Any?) {
            var binding: app.ui.binding.ItemDetailBinding? = this@SellerPageFactory.binding as ItemDetailBinding?
            if (item!=null) {
                item as ItemDetail
                binding?.run {
                    var galleryList = item.slides
                    // The refresh is posted to the slider, so it runs later on the UI thread
                    // rather than inside this callback.
                    slider.post { slider.refreshData(galleryList) }
                    title.text = item.title
                    // Commas in the publish date become the Arabic comma, and the result is
                    // formatted into the publish_date_cat string.
                    var lastMajor = item.publishDate?.replace(",", "،")
                    subtitle.text = activity?.getString(R.string.publish_date_cat, lastMajor)
                    // An alpha of 1 out of 255 makes the web view almost fully transparent, so the
                    // styled HTML shows over the page behind it.
                    fullTextWeb.setBackgroundColor(Color.argb((1), 255, 255, 255));
                    ViewHelper.loadStyledHtml(fullTextWeb,item.description)
                    var f = item.isWishlist
                    this@SellerPageFactory.toolbar?.setFaveStatus(f)
                    info.setInfo(item)
                    // The contact button gets a debounced click that runs ServiceContactAction for
                    // this item.
                    ViewHelper.setDebouncedClickListener(this.contact, ServiceContactAction(this@SellerPageFactory, item))
                }
            }else{
                showLoadingOverlay()
            }
            (this@SellerPageFactory.binding as ItemDetailBinding?)?.loadingView?.hide()
        }
        var callback = ItemDetailCallback(listener)
        CategoryRepository.retrofit.create(ServiceApi::class.java).getServiceDetail(uniqueId)
            .enqueue(callback)
    }

    override fun onPreload() {
        (binding as ItemDetailBinding?)?.loadingView?.show()
    }

    override fun onShown() {
        // The toolbar's item info carries the id under the label "service".
        toolbar?.itemInfo = Option().also {
            it.key = uniqueId
            it.label = "service"
        }
    }
}
