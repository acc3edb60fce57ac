package festival

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.data2.ShowDetailModel
import app.detail.ItemDetailFragment
import app.detail.SeasonListFragment
import app.dialogs.parseJsonObject
import app.filter.items.ShopPriceItem
import app.network.Result2
import app.ui.binding.BuyPanelBinding
import app.ui.binding.DetailBinding
import app.ui.shop2.ShopDetailFragment
import app.util2.ViewHelper
import com.google.gson.internal.CoroutineUtils
import com.lormevio.app.models.items.SerialDetailItem
import com.lormevio.app.models.items.SerialHeaderItem
import okhttp3.ResponseBody
import transport.ApiResult

// Scroll listener and result observer shared by several screens; kind selects what it does
class ViewEventHandler(private val target: Any, private val kind: Int) :
    NestedScrollView.OnScrollChangeListener, Observer<Any?> {

    /**
     * Kind 6: the comment button of ItemDetailFragment hides while the page scrolls down and shows
     * again when it scrolls up.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fragment = target as ItemDetailFragment
        val floatBtn = (fragment.binding as DetailBinding?)?.floatBtn ?: return
        if (scrollY > oldScrollY) floatBtn.hide() else if (scrollY < oldScrollY) floatBtn.show()
    }

    /**
     * Kind 2: the chosen seller's price of ShopDetailFragment arrives; an available stock shows its
     * price (with a discount, the discounted price, the struck-through full price and the percent)
     * and its count in the basket, any other the unavailable label.
     *
     * Kind 7: the serial of SeasonListFragment arrives; its header, texts and seasons replace the
     * list. A failure or an empty reply shows the error overlay.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as ShopDetailFragment
                val binding = fragment.binding as BuyPanelBinding? ?: return
                ViewHelper.hide(binding.priceProgress)
                val data = ((value as? Result2.Success<*>)?.value as ShopPriceItem?)?.data ?: return
                if (!data.isAvailable) {
                    fragment.showAvailability(data.availableType)
                    return
                }
                ViewHelper.hide(binding.unavailable)
                ViewHelper.show(binding.buyLayout)
                if (data.percent > 0) {
                    ViewHelper.show(binding.strikePriceText)
                    ViewHelper.show(binding.discountText)
                    binding.priceText.text = CoroutineUtils.formatNumber(data.priceOff)
                    binding.strikePriceText.text = CoroutineUtils.formatNumber(data.price)
                    binding.discountText.text = "${data.percent}%"
                } else {
                    binding.priceText.text = CoroutineUtils.formatNumber(data.price)
                    ViewHelper.hide(binding.strikePriceText)
                    ViewHelper.hide(binding.discountText)
                }
                binding.buyView.setCurrentNumber(if (data.isInBasket) data.basketCount else 0)
            }
            7 -> {
                val fragment = target as SeasonListFragment
                val binding = fragment.binding ?: return
                binding.loading.hide()
                val result = value as Result2<*>
                val data = if (result is Result2.Success<*>) {
                    val body = (result.value as ApiResult<*>).body as ResponseBody?
                    parseJsonObject(body?.string())?.optJSONObject("data")
                } else null
                if (data == null) {
                    fragment.showLoadingOverlay()
                    return
                }
                val model = ShowDetailModel.fromJson(data)
                val items = fragment.items ?: return
                items.clear()
                items.add(SerialHeaderItem(model.title, model.imageUrl))
                items.add(SerialDetailItem(model.shortText, model.fullText))
                model.seasons?.let { items.addAll(it) }
                ViewHelper.getCustomAdapter(binding.list)?.submitList(ArrayList(items))
                binding.list.scheduleLayoutAnimation()
            }
        }
    }
}
