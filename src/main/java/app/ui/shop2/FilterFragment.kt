/*
 * Shows a filter screen for one category with a range slider and an apply button. readArguments
 * fills categoryId and, when given, oldJson. onPreload wires slider formatting and the apply
 * click, which launches ApplyFiltersAction. onReady shows the loading view and starts
 * OrderListLoader on the view model's scope. onLoaded then observes promotionStateView through a
 * CallbackDispatcher.
 */
package app.ui.shop2

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.dialogs.parseJsonObject
import app.dispatch.CallbackDispatcher
import app.filter.items.ShopTagItem
import app.shop.tasks.OrderListLoader
import app.ui.binding.FilterFragmentBinding
import app.util2.ViewHelper
import com.lormevio.app.ui.viewmodel.shop.ShopViewModel
import java.text.NumberFormat
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.json.JSONObject

class FilterFragment : SettingsFragment<ViewBinding>() {
      var categoryId = ""
         var filters = ArrayList<ShopTagItem>()
     var oldJson: JSONObject? = null

    private val viewModel: Lazy<ShopViewModel> = viewModels()

    public override fun createBinding(): ViewBinding {
        val inflate = FilterFragmentBinding.inflate(layoutInflater)
        return inflate
    }

    public override fun releaseBinding() {
    }

    public override fun getScreenTitle(): String {
        return "5"
    }

    public override fun readArguments(bundle: Bundle) {
        // A missing argument turns into the text "null" through toString, so categoryId is never
        // null.
        categoryId = bundle.getString("cat_id").toString()
        val string = bundle.getString("old_json").toString()
        // oldJson stays null when the argument is missing (read as "null"), empty or blank.
        if (!(TextUtils.isEmpty(string) || string.isBlank() || string == "null")) oldJson =
            parseJsonObject(string)
    }

    public override fun onPreload() {
        val binding = binding as FilterFragmentBinding?
        if (binding != null) {
            // Slider values are rounded and multiplied by 1000 before formatting, so 2.6 shows as
            // 3000 grouped by the locale, such as "3,000".
            binding.priceSlider.setLabelFormatter { value ->
                NumberFormat.getNumberInstance().format((value.roundToInt() * 1000).toDouble())
            }
            binding.priceSlider.addOnChangeListener(SliderChangeListener(binding))
            ViewHelper.setDebouncedClickListener(binding.applyFilter) {
                launch { ApplyFiltersAction(this@FilterFragment, binding).execute() }
            }
        }
    }

    public override fun onReady() {
        val binding = binding as FilterFragmentBinding?
        if (binding != null) binding.loading?.show()
        val viewModel = viewModel.value
        val str = categoryId
        viewModel.viewModelScope.launch { viewModel.OrderListLoader(str) }
    }

    public override fun onLoaded() {
        viewModel.value.promotionStateView.observe(viewLifecycleOwner, CallbackDispatcher(this, 4))
    }

    companion object
}
