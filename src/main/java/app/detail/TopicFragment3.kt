/*
 * Lists the rows of a topic identified by a serial id and a season id taken from the arguments.
 * readArguments fills the three string fields. onReady shows the loading view and asks
 * TopicViewModel for that serial and season pair. onLoaded binds each result through a festival
 * CallbackDispatcher. onPreload builds the list with one row binder and a click lambda that opens
 * the next screen and passes the main category along.
 */
package app.detail

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AnimatedListBinding
import app.adapter2.ViewBinder
import app.adapter2.MultiTypeAdapter
import app.adapters.ShopItemsAdapter
import com.lormevio.app.models.items.RowItem
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel
import java.util.LinkedHashMap

class TopicFragment3 : InjectedFragmentF<AnimatedListBinding>() {

    private val viewModel by viewModels<TopicViewModel>()

    private var serialId: String? = null
    private var seasonId: String? = null
    private var mainCategory: String? = null

    companion object {}

    override fun onReady() {
        binding?.loadingView?.show()
        viewModel.loadTopicPair(serialId, seasonId)
    }

    override fun onPreload() {
        binding?.loadingView?.show()
        if (binding != null) {
            // binders keyed by the model class they render
            val binders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
            // This is the only binder put in the map, so the adapter has a binder for this one
            // model class.
            val rowBinder: ViewBinder<*, *> = ShopItemsAdapter(0)
            binders[rowBinder.modelClass] = rowBinder
            binding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(context)
                // Serial rows open the season list and other RowItems open item detail. Clicks on
                // other types match no branch and do nothing, and a null navigator also skips
                // navigation.
                adapter = MultiTypeAdapter(binders) { x ->
                    when (x) {
                        is RowItem -> if (x.filterSerial) {
                            navigator?.openFragment(SeasonListFragment.newInstance(x.uniqid, mainCategory))
                        } else {
                            navigator?.openFragment(ItemDetailFragment.newInstance(x.uniqid, mainCategory))
                        }
                    }
                }
            }
        }
    }

    override fun onLoaded() {
        // Each result is bound by festival.CallbackDispatcher kind 7.
        viewModel.result.observe(viewLifecycleOwner, festival.CallbackDispatcher(this, 7))
    }

    override fun readArguments(argument: Bundle) {
        // A missing key leaves its field null, and that null is passed unchanged to loadTopicPair
        // or to the opened fragments.
        serialId = argument.getString("serial_id")
        seasonId = argument.getString("season_id")
        mainCategory = argument.getString("main_cat")
    }

    override fun createBinding() = AnimatedListBinding.inflate(layoutInflater)
    override fun releaseBinding() {
    }
}
