/*
 * Passes its argument, cast to a nullable ArrayList, to SearchView.updateResults for the held
 * search view.
 */
package app.ui.actions

import com.lormevio.app.ui.widget.SearchView

class SearchResultsRefresher(private val searchView: SearchView) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        SearchView.updateResults(searchView, (o as ArrayList<Any>?))
    }
}
