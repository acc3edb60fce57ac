/*
 * Fragment screen for one festival, identified by uniqueId from its arguments. It builds its view
 * through the base class hooks: it inflates and checks the layout into a FragmentFestivalBinding,
 * shows the loading view, and starts LoadFestivalTask in the view model's scope. It then observes
 * the view model's result through a CallbackDispatcher. The toolbar receives an Option keyed by
 * uniqueId. A share menu item is offered only while festival is set. Releasing the binding clears
 * that state and may resume the audio player.
 */
package festival

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentFestivalBinding
import com.lormevio.app.App
import com.lormevio.app.R
import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel
import com.lormevio.app.ui.widget.CustomNestedScrollView
import com.lormevio.app.ui.widget.FestivalInfoView
import com.lormevio.app.ui.widget.LoadingView
import com.lormevio.app.ui.widget.textbase.IrsansEditText
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import app.coroutines.MiscUtils
import app.data.Choice
import app.data.Option
import app.dialogs.AudioPlayer
import androidx.viewbinding.ViewBinding
import app.dispatch.CallbackDispatcher
import survey.SurveyHolder
import tasks.LoadFestivalTask
import androidx.lifecycle.viewModelScope

class FestivalFragment3 : HiltFestivalFragment3<ViewBinding>() {
    /**
     * Filled by readArguments and used as the key for both the toolbar Option and the load task.
     */
    var uniqueId: String = ""

    /**
     * Null until set elsewhere, and reset to null in releaseBinding. It gates getMenuItems.
     */
    var festival: SurveyHolder? = null

    private val viewModel: FestivalViewModel by viewModels()

    override fun readArguments(bundle: Bundle) {
        // getString returns null when the key is missing, and toString then stores the literal
        // text "null" rather than leaving the field empty.
        uniqueId = bundle.getString("unique_id").toString()
    }

    override fun getScreenTitle(): String {
        return "9"
    }

    override fun getMenuItems(): ArrayList<Choice>? {
        val festivalHolder = festival
        // Without loaded festival data the menu has no items at all, not just an empty list.
        if (festivalHolder == null) {
            return null
        }
        val arrayList = ArrayList<Choice>()
        val choice = Choice()
        choice.name = "share"
        // The Choice's id carries the share icon drawable, not a view id.
        choice.id = R.drawable.ic_share
        arrayList.add(choice)
        return arrayList
    }

    override fun onPreload() {
        val fragmentfestivalBinding = binding as FragmentFestivalBinding?
        fragmentfestivalBinding?.loadingView?.show()
    }

    override fun onShown() {
        val bootstrapToolbar = toolbar
        if (bootstrapToolbar != null) {
            val option = Option()
            option.key = this.uniqueId
            option.label = "festival"
            // The toolbar gets the festival's key, and releaseBinding clears it again.
            bootstrapToolbar.itemInfo = option
        }
    }

    override fun createBinding(): ViewBinding {
        // The layout is inflated with no parent, so the root is not attached here.
        val inflate = layoutInflater.inflate(R.layout.fragment_festival, null as ViewGroup?, false)
        // i always holds the id checked last, so the exception message names the first required
        // child that was missing.
        var i = R.id.bottom_dialog_nested_scroll_view
        val editText = ViewBindings.findChildViewById(inflate, i) as IrsansEditText?
        if (editText != null) {
            i = R.id.card_festival_info
            val festivalInfoView = ViewBindings.findChildViewById(inflate, i) as FestivalInfoView?
            if (festivalInfoView != null) {
                i = R.id.festival_buttons
                val frameLayout = ViewBindings.findChildViewById(inflate, i) as FrameLayout?
                if (frameLayout != null) {
                    i = R.id.festival_commentLayout
                    val linearLayout = ViewBindings.findChildViewById(inflate, i) as LinearLayout?
                    if (linearLayout != null) {
                        i = R.id.festival_loading_view
                        val loadingView = ViewBindings.findChildViewById(inflate, i) as LoadingView?
                        if (loadingView != null) {
                            i = R.id.festival_removeNameLayout
                            // removeNameLayout must exist, but it is not passed into the binding.
                            if ((ViewBindings.findChildViewById(inflate, i) as LinearLayout?) != null) {
                                i = R.id.festival_scrollView
                                val customNestedScrollView = ViewBindings.findChildViewById(
                                    inflate,
                                    i
                                ) as CustomNestedScrollView?
                                if (customNestedScrollView != null) {
                                    // The root is cast to FrameLayout, so the layout's root must
                                    // be one.
                                    return FragmentFestivalBinding(
                                        inflate as FrameLayout?,
                                        editText,
                                        festivalInfoView,
                                        frameLayout,
                                        linearLayout,
                                        loadingView,
                                        customNestedScrollView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.getResources()
            .getResourceName(i))
    }

    override fun onReady() {
        val fragmentfestivalBinding = binding as FragmentFestivalBinding?
        fragmentfestivalBinding?.loadingView?.show()
        val value = viewModel
        val id = uniqueId
        // The task runs in viewModelScope, so it belongs to the view model's lifetime rather than
        // to the fragment's view.
        value.viewModelScope.launch(
            block = LoadFestivalTask(value, id)
        )
    }

    override fun onLoaded() {
        // Results are delivered only while the view lifecycle is active, and the observer goes
        // away with the view.
        viewModel.result.observe(getViewLifecycleOwner(), CallbackDispatcher(this, 2))
    }

    override fun releaseBinding() {
        // The audio player resumes only while the app is in the foreground.
        if (App.isForeground) {
            AudioPlayer.getInstance().play()
        }

        // Clearing festival makes getMenuItems return null until it is set again.
        festival = null
        toolbar?.itemInfo = null
    }

    companion object {
        fun newInstance(uniqueId: String?): FestivalFragment3 {
            val newfestivalFragment3: FestivalFragment3 =
                FestivalFragment3()
            val bundle = Bundle()
            // The key must match the one read in readArguments. A null uniqueId is stored as null
            // there and later read back as "null".
            bundle.putString("unique_id", uniqueId)
            newfestivalFragment3.setArguments(bundle)
            return newfestivalFragment3
        }
    }
}
