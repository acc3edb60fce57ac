package festival

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.data2.ShowDetailModel
import app.detail.ItemDetailFragment
import app.detail.SeasonListFragment
import app.dialogs.parseJsonObject
import app.network.Result2
import app.ui.binding.DetailBinding
import app.util2.ViewHelper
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
     * Kind 7: the serial of SeasonListFragment arrives; its header, texts and seasons replace the
     * list. A failure or an empty reply shows the error overlay.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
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
