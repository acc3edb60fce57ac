package app.ui.actions

import app.cards.FetchCardDetails
import app.network.Result2
import com.lormevio.app.ui.widget.SearchView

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
