/*
 * Runs a shop card search through the view's repository and sends the result list to
 * SearchView.updateResults, or sends null on any non-Success result. The class wraps this search
 * as a CoroutineScope receiver block that can be handed to launch.
 */
package app.ui.actions

import app.cards.FetchCardDetails
import app.network.Result2
import com.lormevio.app.ui.widget.SearchView
import kotlinx.coroutines.CoroutineScope

suspend fun shopSearchCoroutine(searchView: SearchView, query: String) {
    val shopRepository = searchView.shopRepository
    val r = shopRepository.safeCall { FetchCardDetails(shopRepository, query)() }
    if (r is Result2.Success) {
        val searchModel = r.value
        SearchView.updateResults(searchView, searchModel.data as ArrayList<Any>)
    } else {
        SearchView.updateResults(searchView, null)
    }
}

/**
 * The shop search as a launch block; SearchFragment sends the query only when it is not empty.
 */
class ShopSearchCoroutine(
    private val searchView: SearchView,
    private val query: String?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null query returns without searching or updating results.
        shopSearchCoroutine(searchView, query ?: return)
    }
}
