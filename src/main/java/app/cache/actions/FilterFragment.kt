/*
 * Provides the screen for content filters: four item filters and four time-range filters get their
 * icon and title in onPreload, and this fragment becomes their expand listener. onReady fetches
 * the stored filter state and fills each view with the returned lists. Saving reads each view's
 * current selection into a FilterSettingsModel and submits it. Save and reset both open the global
 * dialog, which SaveSettingsCallback or ResetSettingsCallback dismiss when the request reports
 * back. selectedView keeps only one filter expanded at a time, and releaseBinding clears it.
 */
package app.cache.actions

import android.content.Intent
import android.view.View
import app.net.callback.FilterListener
import app.api.callbacks.FeedRequests
import app.data2.CounterInfo
import app.model.FilterSettingsModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.RelativeFilterBinding
import app.util2.ViewHelper
import com.lormevio.app.R
import com.lormevio.app.libs.dialog.GlobalDialogManager
import com.lormevio.app.models.model.LockedFilterMain
import com.lormevio.app.ui.activity.SetPatternActivity
import com.lormevio.app.ui.widget.FilterView
import com.lormevio.app.ui.widget.TimeFilterView

class FilterFragment : BaseBindingFragment<RelativeFilterBinding>(), FilterView.FilterViewListener {
    /**
     * Last view that reported expanding; onExpandedChanged collapses it when a different view
     * expands, and releaseBinding drops it so the view is not held after the binding goes.
     */
    private var selectedView: View? = null
    /**
     * Nullable view of the base class binding; every access goes through ?. so callbacks that run
     * while it is null do nothing.
     */
    val binding2: RelativeFilterBinding? get() = binding

    override fun createBinding(): RelativeFilterBinding {
        return RelativeFilterBinding.inflate(layoutInflater)
    }

    override fun onReady() {
        binding2?.loading?.show()
        FeedRequests.getLockedFilterInfo(object : FilterListener {
            override fun onFilterResult(isSuccess: Boolean, mainModel: LockedFilterMain?) {
                // Each list is applied only when present, so a null data object or a missing field
                // leaves that view untouched. Age goes to filterFirst, gender to filterThird, cat
                // to filterFourth and cover to filterSecond, the same mapping the save handler
                // reads back.
                if (isSuccess) {
                    val filterModel = mainModel?.data
                    binding2?.apply {
                        filterModel?.age?.let { filterFirst.setContentItems(it) }
                        filterModel?.gender?.let { filterThird.setContentItems(it) }
                        filterModel?.cat?.let { filterFourth.setContentItems(it) }
                        filterModel?.cover?.let { filterSecond.setContentItems(it) }

                        filterModel?.time1?.let { timeFilterFirst.setContentItems(it) }
                        filterModel?.time2?.let { timeFilterSecond.setContentItems(it) }
                        filterModel?.time3?.let { timeFilterThird.setContentItems(it) }
                        filterModel?.time4?.let { timeFilterFourth.setContentItems(it) }
                    }
                } else {
                    // On failure no view content changes; the overlay is shown instead.
                    showLoadingOverlay()

                }
                binding2?.loading?.hide()
            }

        })

    }

    override fun onPreload() {
        binding2?.run {
            loading.show()

            // Every one of the eight views is set up and then given this fragment as its listener,
            // so onExpandedChanged hears from all of them.
            filterFirst.setup(
                CounterInfo().apply {
                    icon = R.drawable.ic_24_filter_1
                    title = "دسترسی به محتوای گروه سنی خاص"
                }
            )
            filterFirst.viewListener = this@FilterFragment

            filterThird.setup(
                CounterInfo().apply {
                    icon = R.drawable.ic_24_filter_3
                    title = "دسترسی به محتوای جنسیت خاص"
                }
            )
            filterThird.viewListener = this@FilterFragment

            filterFourth.setup(
                CounterInfo().apply {
                    icon = R.drawable.ic_24_filter_4
                    title = "دسترسی به بخشهای اصلی"
                }
            )
            filterFourth.viewListener = this@FilterFragment

            filterSecond.setup(
                CounterInfo().apply {
                    icon = R.drawable.ic_24_filter_2
                    title = "دسترسی به انواع محتوا"
                }
            )
            filterSecond.viewListener = this@FilterFragment

            timeFilterFirst.setup(CounterInfo().apply {
                icon = R.drawable.ic_24_time
                title = "بازه زمانی مجاز اول"
            })
            timeFilterFirst.viewListener = this@FilterFragment
            timeFilterSecond.setup(CounterInfo().apply {
                icon = R.drawable.ic_24_time
                title = "بازه زمانی مجاز دوم"
            })
            timeFilterSecond.viewListener = this@FilterFragment
            timeFilterThird.setup(CounterInfo().apply {
                icon = R.drawable.ic_24_time
                title = "بازه زمانی مجاز سوم"
            })
            timeFilterThird.viewListener = this@FilterFragment
            timeFilterFourth.setup(CounterInfo().apply {
                icon = R.drawable.ic_24_time
                title = "بازه زمانی مجاز چهارم"
            })
            timeFilterFourth.viewListener = this@FilterFragment

            // The dialog is opened before the request so it covers the wait; ResetSettingsCallback
            // closes it.
            ViewHelper.setDebouncedClickListener(resetSetting) {

                GlobalDialogManager.getInstance().show(parentFragmentManager)
                FeedRequests.resetFilterSettings(ResetSettingsCallback(this@FilterFragment))
            }
            ViewHelper.setDebouncedClickListener(saveSetting) {
                GlobalDialogManager.getInstance().show(parentFragmentManager)
                val userApi = FeedRequests
                // Fields come from binding2 at click time; if the binding is gone by then, the
                // model is submitted without these fields set.
                val settingModel = FilterSettingsModel().apply {
                    binding2?.let { binding ->
                        age = binding.filterFirst.getSelectedItems()
                        gender = binding.filterThird.getSelectedItems()
                        cat = binding.filterFourth.getSelectedItems()
                        cover = binding.filterSecond.getSelectedItems()
                        time1 = binding.timeFilterFirst.timeModel
                        time2 = binding.timeFilterSecond.timeModel
                        time3 = binding.timeFilterThird.timeModel
                        time4 = binding.timeFilterFourth.timeModel
                    }
                }
                // SaveSettingsCallback dismisses the dialog opened above and reports the outcome.
                userApi.submitFilterSettings(
                    settingModel,
                    SaveSettingsCallback(this@FilterFragment)
                )
            }
            ViewHelper.setDebouncedClickListener(changePattern) {
                // When the fragment is detached, activity is null and nothing starts.
                activity?.startActivity(Intent(activity, SetPatternActivity::class.java))
            }

        }
    }

    // Collapses the previously expanded filter when another one expands.
    override fun onExpandedChanged(isExpanded: Boolean, baseEjuView: View) {
        // Collapse events leave selectedView unchanged; only an expand replaces it.
        if (isExpanded) {
            selectedView?.let {
                // Both view types are checked because the eight views are of two kinds. The view
                // that just expanded is skipped so it stays open.
                if (it is FilterView && it != baseEjuView) {
                    it.expanded = false
                }
                if (it is TimeFilterView && it != baseEjuView) {
                    it.expanded = false
                }
            }
            this.selectedView = baseEjuView
        }
    }

    override fun releaseBinding() {
        selectedView = null
    }

    companion object {
    }
}
