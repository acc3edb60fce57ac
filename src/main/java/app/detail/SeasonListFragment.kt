/*
 * Shows a serial's seasons and sessions in one mixed list. onPreload registers one ViewBinder per
 * model class in a MultiTypeAdapter. onReady loads a summary for serialId through TopicViewModel,
 * and onLoaded passes results to a ViewEventHandler. Tapping a SessionItem opens
 * ItemDetailFragment, and tapping a SessionModel opens TopicFragment3.
 */
package app.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import app.adapters2.ItemAdapter
import app.adapters2.MixedItemAdapter
import app.adapters2.SessionAdapter
import app.data2.SessionModel
import app.ui.binding.LoadingListBinding
import app.ui.topic.LoadTopicSummaryCoroutine
import com.lormevio.app.models.items.SessionItem
import com.lormevio.app.ui.holder.serial.season.SeasonMainViewBinder
import com.lormevio.app.ui.viewmodel.topic.TopicViewModel
import festival.ViewEventHandler
import kotlinx.coroutines.launch

class SeasonListFragment : InjectedFragmentE<LoadingListBinding>() {

    /**
     * Set in readArguments. mainCat is passed on to every screen opened from this list.
     */
    var serialId: String = ""
    var mainCat: String = ""
    private val viewModel by viewModels<TopicViewModel>()

    var items: ArrayList<Any>? = ArrayList()

    override fun createBinding() =
        LoadingListBinding.inflate(layoutInflater)

    override fun onReady() {
        binding?.loading?.show()
        val value = viewModel
        // viewModelScope ties the load to the view model, not to the fragment's view.
        value.viewModelScope.launch { LoadTopicSummaryCoroutine(value, serialId ?: "").load() }
    }

    override fun onLoaded() {
        viewModel.result.observe(viewLifecycleOwner, ViewEventHandler(this, 7))
    }

    override fun onPreload() {
        // binders keyed by the model class they display
        val binders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
        val itemBinder: ViewBinder<*, *> = ItemAdapter(0)
        // Each binder is stored under its own modelClass. If two binders shared a class, only the
        // later one would remain.
        binders[itemBinder.modelClass] = itemBinder
        val mixedBinder: ViewBinder<*, *> = MixedItemAdapter(0)
        binders[mixedBinder.modelClass] = mixedBinder
        // A SessionItem here opens the same detail screen as a SessionItem tap in the adapter
        // callback below.
        val seasonBinder: ViewBinder<*, *> = SeasonMainViewBinder { item ->
            if (item is SessionItem) {
                navigator?.openFragment(ItemDetailFragment.newInstance(item.uniqid, mainCat))
            }
        }
        binders[seasonBinder.modelClass] = seasonBinder
        val sessionBinder: ViewBinder<*, *> = SessionAdapter(0)
        binders[sessionBinder.modelClass] = sessionBinder
        binding?.also {
            it.loading.show()
            it.list.layoutManager = LinearLayoutManager(activity)
            // The click lambda ignores every item that is neither a SessionItem nor a
            // SessionModel.
            it.list.adapter = MultiTypeAdapter(binders) { item ->
                when (item) {
                    is SessionItem -> navigator?.openFragment(
                        ItemDetailFragment.newInstance(
                            item.uniqid,
                            mainCat
                        )
                    )
                    is SessionModel -> {
                        // Copied to a local, so the null check still holds at the openFragment
                        // call.
                        val navigator = navigator
                        if (navigator != null) {
                            val fragment = TopicFragment3()
                            // season_id comes from the tapped SessionModel. serial_id and main_cat
                            // come from this fragment's own fields.
                            fragment.arguments = bundleOf(
                                "serial_id" to serialId,
                                "season_id" to item.session_id,
                                "main_cat" to mainCat
                            )
                            navigator.openFragment(fragment)
                        }
                    }
                }
            }
        }
    }

    override fun releaseBinding() {
        // Clears the item list and then drops it when the binding is released.
        items?.clear();items = null
    }

    override fun readArguments(argument: Bundle) {
        // Calling toString on a missing argument gives the text "null", not an empty field.
        serialId = argument.getString("serial_id").toString()
        mainCat = argument.getString("main_cat").toString()
    }

    companion object {
        fun newInstance(serialId: String?, mainCat: String?) =
            SeasonListFragment().apply {
                // Uses the same keys that readArguments reads, so a fragment built here gets
                // serialId and mainCat from them.
                arguments = Bundle().apply {
                    putString("serial_id", serialId)
                    putString("main_cat", mainCat)
                }
            }
    }
}
