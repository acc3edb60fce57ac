/*
 * Loads favorites from UserApi.userFavorites and shows them in a RecyclerView. onPreload sets up
 * the list and shows the loading view. onReady sends the request, and its SectionListCallback
 * lambda handles the reply: a non-empty list gets a new FavoriteRowAdapter, an empty list shows
 * the empty view, and null shows the overlay. The loading view is hidden in each case.
 */
package app.cache.actions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.lormevio.app.R
import app.api.callbacks.ApiClient
import app.api.callbacks.SectionListCallback
import com.lormevio.app.libs.recycler.FavoriteRowAdapter
import app.net.callback.UserApi
import app.ui.base.BaseBindingFragment
import app.ui.binding.FragmentFavoritesBinding
import app.util2.ViewHelper

class FavoritesFragment : BaseBindingFragment<ViewBinding>() {

    private var adapter: FavoriteRowAdapter? = null

    override fun createBinding(): ViewBinding =
        FragmentFavoritesBinding.bind(layoutInflater.inflate(R.layout.fragment_favorites, null, false))

    override fun onPreload() {
        (binding as FragmentFavoritesBinding?)?.run {
            loadingView.show()
            recyclerView.apply {
                layoutManager = LinearLayoutManager(activity)
                setHasFixedSize(true)
            }
        }
    }

    override fun onReady() {
        (binding as FragmentFavoritesBinding?)?.run {
            loadingView.show()
            ViewHelper.hide(noResultView)
        }

        ApiClient.retrofit
            .create(UserApi::class.java)
            .userFavorites
            .enqueue(SectionListCallback { output ->
                when {
                    output != null && output.size > 0 -> {
                        // Each non-empty reply builds a fresh adapter and attaches it in place of
                        // the previous one, so the field holds only the latest.
                        adapter = FavoriteRowAdapter(output)
                        (binding as FragmentFavoritesBinding?)?.run {
                            recyclerView.adapter = adapter
                            ViewHelper.hide(noResultView)
                        }
                    }
                    output != null             -> (binding as FragmentFavoritesBinding?)?.run {
                        noResultView?.let { ViewHelper.show(it) }
                    }
                    else                       -> showLoadingOverlay()
                }
                (binding as FragmentFavoritesBinding?)?.run {
                    loadingView?.hide()
                }
            })
    }

    override fun releaseBinding() {
        // Drops the fragment's reference, though a later non-empty reply assigns a new adapter
        // again.
        adapter = null
    }

    companion object
}
