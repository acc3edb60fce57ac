/*
 * Shows a festival identified by a unique id. newInstance stores the id in the arguments and
 * readArguments copies it into uniqueId. onPreload shows the loading view and launches
 * LoadFestivalTask in the view model's scope with that id, so readArguments must have run first
 * for the id to be set. onReady observes festivalLiveData through an ObserverDispatcher, and the
 * binding built by createBinding is cast back to FaveItemBinding2 wherever it is used. Releasing
 * the binding releases the pager's media players and resumes the audio player when the app is in
 * the foreground, while hiding or pausing the fragment pauses the pager.
 */
package festival

import app.ui.adapter.CommentAdapter
import app.ui.adapter.MediaAdapter2
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AudioPlayer
import com.lormevio.app.App
import com.lormevio.app.libs.dialog.shop.ObserverDispatcher
import com.lormevio.app.ui.viewmodel.festival.FestivalViewModel
import com.lormevio.app.ui.widget.CustomExoPlayerView
import com.lormevio.app.ui.widget.FaveImageView
import com.lormevio.app.ui.widget.LoadingView
import com.lormevio.app.ui.widget.RecyclerViewPager
import com.lormevio.app.ui.widget.textbase.IrsansBoldTextView
import com.lormevio.app.ui.widget.textbase.IrsansEditText
import com.lormevio.app.ui.widget.textbase.IrsansTextView
import androidx.viewbinding.ViewBindings
import app.coroutines.MiscUtils
import app.ui.binding.FaveItemBinding2
import tasks.LoadFestivalTask
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FestivalFragment : HiltFestivalFragment<ViewBinding>() {

    companion object {
        /**
         * Builds a fragment with a one-entry arguments bundle under the key "unique_id", the same
         * key readArguments reads back.
         */
        fun newInstance(uniqueId: String): FestivalFragment {
            return FestivalFragment().apply {
                arguments = Bundle(1).apply {
                    putString("unique_id", uniqueId)
                }
            }
        }
    }

    /**
     * The viewModels delegate scopes the view model to this fragment; it is created on first
     * access and kept across configuration changes.
     */
    val viewModel: FestivalViewModel by viewModels()

    /**
     * Cleared to null in releaseBinding.
     */
    var adapter: CommentAdapter? = null

    var uniqueId = ""

    /**
     * Its attached view holders are walked by cleanupPlayers, and it is paused when the fragment
     * is hidden or paused.
     */
    var pager: RecyclerViewPager? = null

    /**
     * Inflates the layout without a parent and checks each required child in a fixed order,
     * returning a FaveItemBinding2 over the root, cast to RelativeLayout, only when every lookup
     * succeeds. Four children are checked for presence but not passed to the binding: a
     * LinearLayout, an AppCompatImageView, a RelativeLayout and the final RecyclerViewPager.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558491, null, false)
        // each required child is looked up in turn; the id of the first missing one is reported
        var id = 2131362030
        val editText = ViewBindings.findChildViewById(view, 2131362030) as IrsansEditText?
        if (editText != null) {
            id = 2131362099
            val iconView = ViewBindings.findChildViewById(view, 2131362099) as AppCompatImageView?
            if (iconView != null) {
                id = 2131362196
                val faveView = ViewBindings.findChildViewById(view, 2131362196) as FaveImageView?
                if (faveView != null) {
                    id = 2131362197
                    val countText = ViewBindings.findChildViewById(view, 2131362197) as IrsansTextView?
                    if (countText != null) {
                        id = 2131362230
                        val frame = ViewBindings.findChildViewById(view, 2131362230) as FrameLayout?
                        if (frame != null) {
                            id = 2131362259
                            if (ViewBindings.findChildViewById(view, 2131362259) as LinearLayout? != null) {
                                id = 2131362276
                                if (ViewBindings.findChildViewById(view, 2131362276) as AppCompatImageView? != null) {
                                    id = 2131362298
                                    if (ViewBindings.findChildViewById(view, 2131362298) as RelativeLayout? != null) {
                                        id = 2131362341
                                        val loadingView = ViewBindings.findChildViewById(view, 2131362341) as LoadingView?
                                        if (loadingView != null) {
                                            id = 2131362359
                                            val header = ViewBindings.findChildViewById(view, 2131362359) as RelativeLayout?
                                            if (header != null) {
                                                id = 2131362603
                                                val recyclerView = ViewBindings.findChildViewById(view, 2131362603) as RecyclerView?
                                                if (recyclerView != null) {
                                                    id = 2131362677
                                                    val titleText = ViewBindings.findChildViewById(view, 2131362677) as IrsansBoldTextView?
                                                    if (titleText != null) {
                                                        id = 2131362685
                                                        val actionIcon = ViewBindings.findChildViewById(view, 2131362685) as AppCompatImageView?
                                                        if (actionIcon != null) {
                                                            id = 2131362716
                                                            if (ViewBindings.findChildViewById(view, 2131362716) as RecyclerViewPager? != null) {
                                                                return FaveItemBinding2(
                                                                    view as RelativeLayout, editText, iconView,
                                                                    faveView, countText, frame, loadingView,
                                                                    header, recyclerView, titleText, actionIcon
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id still holds that first missing child's
        // id and the exception names it by resource name; if the FaveImageView is absent, for
        // example, the message names the id set just before its lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Walks every adapter position of the pager and releases the CustomExoPlayerView of each
     * MediaAdapter2.MediaViewHolder found. findViewHolderForAdapterPosition returns null for
     * positions not currently laid out, so those are skipped. A null pager does nothing, and a
     * null adapter counts as zero items.
     */
    private fun cleanupPlayers() {
        pager?.let { viewPager ->
            val recyclerAdapter = viewPager.adapter
            val itemCount = recyclerAdapter?.itemCount ?: 0
            for (position in 0 until itemCount) {
                val viewHolder = viewPager.findViewHolderForAdapterPosition(position)
                // Other holder types become null through the safe cast and are skipped; the
                // bottomView cast throws if a media holder's bottomView is not a
                // CustomExoPlayerView.
                val mediaViewHolder = viewHolder as? MediaAdapter2.MediaViewHolder
                if (mediaViewHolder != null) {
                    (mediaViewHolder.binding.bottomView as CustomExoPlayerView).release()
                }
            }
        }
    }

    /**
     * Players are released before the adapter reference is dropped; the audio player resumes only
     * while App.isForeground is true.
     */
    override fun releaseBinding() {
        cleanupPlayers()
        adapter = null
        if (App.isForeground) {
            AudioPlayer.getInstance().play()
        }
    }

    /**
     * Shows the loading view, then starts LoadFestivalTask as a coroutine in viewModelScope, so
     * the load follows the view model's lifetime rather than the view's; the task receives the id
     * value current at launch.
     */
    override fun onPreload() {
        (binding as FaveItemBinding2?)?.loadingView?.show()
        val value = viewModel
        val id = uniqueId
        value.viewModelScope.launch(block = LoadFestivalTask(value, id))
    }

    override fun onReady() {
        // Bound to viewLifecycleOwner, so delivery stops once the view is destroyed; the
        // dispatcher receives this fragment and selector 1.
        viewModel.festivalLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))
    }

    override fun onLoaded() {
        (binding as FaveItemBinding2?)?.loadingView?.show()
    }

    override fun getScreenTitle(): String {
        return "9"
    }

    /**
     * getString returns null when the key is missing, and toString() then turns it into the text
     * "null" instead of leaving uniqueId unchanged.
     */
    override fun readArguments(args: Bundle) {
        uniqueId = args.getString("unique_id").toString()
    }

    /**
     * Only hiding pauses the pager; showing the fragment again does not resume it here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            pager?.pause()
        }
    }

    /**
     * The pager is paused on every pause as well as when hidden.
     */
    override fun onPause() {
        super.onPause()
        pager?.pause()
    }
}
