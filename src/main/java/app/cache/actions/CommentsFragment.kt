/*
 * Lists comments in a RecyclerView and switches between two categories from a bottom navigation
 * bar. onPreload wires the list to one CommentRowAdapter and sets the starting category. Each tab
 * tap stores a new category and calls reload, which is onReady. onReady resets the adapter, shows
 * the loading view and enqueues the UserApi request for the category. The reply reaches
 * onCommentsLoaded through CommentListCallback and one of the two callback classes.
 */
package app.cache.actions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.lormevio.app.R
import app.api.callbacks.ApiClient
import app.api.callbacks.CommentListCallback
import app.cropper.callback.CallbackAdapter
import app.dialogs.applyNavigationFont
import com.lormevio.app.libs.recycler.CommentRowAdapter
import app.net.callback.UserApi
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentCommentsBinding
import app.util2.ViewHelper

class CommentsFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * Chooses which request onReady sends; only "user_comment" and "user_comment_pending" start
     * one, so null or any other value leaves the loading view showing with no request sent.
     */
    var category: String? = null
    private var adapter: CommentRowAdapter? = null

    override fun createBinding(): ViewBinding =
        FragmentCommentsBinding.bind(layoutInflater.inflate(R.layout.fragment_comments, null, false))

    override fun onPreload() {
        (binding as FragmentCommentsBinding?)?.run {
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(activity)
                category = "user_comment"
                // The same adapter goes to the RecyclerView and to the fragment field, so
                // changeItems in onCommentsLoaded updates what is on screen.
                adapter = CommentRowAdapter().also { this@CommentsFragment.adapter = it }
            }
        }

        (binding as FragmentCommentsBinding?)?.run {
            bottomNavigation?.apply {
                applyNavigationFont(this)
                selectedItemId = R.id.mm_last
                // Without an attached activity the tap changes nothing, yet returning true still
                // lets the bar mark the tapped item as selected.
                setOnItemSelectedListener { nav ->
                    activity?.run {
                        // The list reloads for the tapped tab, and
                        // unknown ids fall back to "user_comment".
                        category = when (nav.itemId) {
                            R.id.mm_priver     -> "user_comment_pending"
                            R.id.mm_last       -> "user_comment"
                            else               -> "user_comment"
                        }
                        reload()

                    }
                    true
                }
                setOnItemReselectedListener(CallbackAdapter(this@CommentsFragment, 0))
            }
        }
    }

    override fun onReady() {
        adapter?.resetAdapter()
        (binding as FragmentCommentsBinding?)?.run {
            loadingView.show()
            ViewHelper.hide(noResultView)
        }
        when (category) {
            "user_comment"            -> ApiClient.retrofit
                .create(UserApi::class.java)
                .getUserComments()
                .enqueue(CommentListCallback(UserCommentsCallback(this)))
            "user_comment_pending"    -> ApiClient.retrofit
                .create(UserApi::class.java)
                .getPendingUserComments()
                .enqueue(CommentListCallback(PendingCommentsCallback(this)))
        }
    }

    override fun releaseBinding() {
        // A reply that arrives after this still reaches onCommentsLoaded, which then skips the
        // adapter update through its null check.
        adapter = null
    }

    /** Loads the comments of the current category again. */
    fun reload() = onReady()

    // Shows the loaded comments, the empty view when there are none, or the overlay on failure
    fun onCommentsLoaded(output: ArrayList<Any>?) {
        // For example, three items go to the adapter and hide the empty view, zero items show the
        // empty view, and null shows the overlay; the loading view is hidden in every branch.
        when {
            output != null && output.size > 0 -> {
                adapter?.changeItems(output)
                (binding as FragmentCommentsBinding?)?.run {
                    noResultView?.let { ViewHelper.hide(it) }
                }
            }
            output != null                    -> (binding as FragmentCommentsBinding?)?.run {
                noResultView?.let { ViewHelper.show(it) }
            }
            else                              -> showLoadingOverlay()
        }
        (binding as FragmentCommentsBinding?)?.run {
            loadingView?.hide()
        }
    }

    companion object
}
