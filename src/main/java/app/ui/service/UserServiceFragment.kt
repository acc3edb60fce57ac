/*
 * Screen that lists the user's services in a RecyclerView backed by a MultiTypeAdapter. onPreload
 * sets up the list, its item click handler and three debounced buttons. onReady shows the loading
 * view and asks the view model to load. onLoaded renders each stateFlow emission. Becoming visible
 * again schedules a reload after one second.
 */
package app.ui.service

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.callbacks.ServiceRepository
import app.network.Result2 as NetworkResult
import app.orders.OrderAdapter
import app.ui.binding.FragmentServiceBinding
import app.user.UserServiceModel
import app.user.UserServiceItem
import app.util2.ViewHelper
import app.adapter2.MultiTypeAdapter
import app.adapter2.ViewBinder
import com.lormevio.app.ui.viewmodel.service.UserServiceViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserServiceFragment : ItemBindingFragment<FragmentServiceBinding>() {

    private val viewModel: UserServiceViewModel by viewModels()

    override fun createBinding(): FragmentServiceBinding {
        return FragmentServiceBinding.inflate(layoutInflater)
    }

    override fun onReady() {
        // The loading view stays up until the next stateFlow emission hides it in onLoaded.
        binding?.loadingView?.show()
        viewModel.loadServices()
    }

    override fun onPreload() {
        binding?.loadingView?.show()

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(activity)
            // one view binder per item model class
            val binders = LinkedHashMap<Class<*>, ViewBinder<*, *>>()
            val binder = OrderAdapter()
            // The binder is keyed by its model class, so the adapter can pick it for items of that
            // class.
            binders[binder.modelClass] = binder
            // Each click builds a new ServiceItemDialogHandler and passes it the item, cast to
            // UserServiceItem.
            adapter = MultiTypeAdapter(binders) { ServiceItemDialogHandler(this@UserServiceFragment)(it as UserServiceItem) }
        }

        binding?.apply {
            ViewHelper.setDebouncedClickListener(rules, OpenGeneralRuleAction(this@UserServiceFragment))
            ViewHelper.setDebouncedClickListener(guid, OpenGuideRuleAction(this@UserServiceFragment))
            ViewHelper.setDebouncedClickListener(addBtn, CheckRuleAcceptAction(this@UserServiceFragment))
        }
    }

    override fun releaseBinding() {
    }

    override fun getScreenTitle(): String {
        return "4"
    }

    override fun onLoaded() {
        // Collection runs only while the lifecycle is at least CREATED, and collectLatest drops
        // unfinished work on an older state when a newer one arrives.
        lifecycleScope.launchWhenCreated {
            viewModel.stateFlow.collectLatest {
                binding?.apply {
                    loadingView.hide()
                    if (it is NetworkResult.Success) {
                        val model = it.value as UserServiceModel
                        // An empty list is submitted as it is, so the rows already shown are cleared.
                        if (model.data.size > 0) {
                            (recyclerView.adapter as MultiTypeAdapter).submitList(null)
                            (recyclerView.adapter as MultiTypeAdapter).submitList(model.data)
                        } else {
                            (recyclerView.adapter as MultiTypeAdapter).submitList(model.data)
                        }
                    } else if (it is NetworkResult.Failure) {
                        // On failure the list keeps its current rows, and a loading overlay is
                        // shown instead.
                        showLoadingOverlay()
                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            activity?.let {
                // This is launched in the activity's scope, so the delayed reload is cancelled
                // with the activity, not with the fragment.
                it.lifecycleScope.launch {
                    delay(1000)
                    onReady()
                }
            }
        }
    }

    companion object {
        fun handleError(fragment: UserServiceFragment, error: String) {
            fragment.binding?.loadingView?.show()
            // The error text is passed as the query, and the result goes to a ServiceRulesCallback
            // bound to this fragment.
            ServiceRepository.fetchByQuery(error, ServiceRulesCallback(fragment))
        }
    }
}
