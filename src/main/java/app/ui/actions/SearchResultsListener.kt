/*
 * Forwards a search results list, possibly null, cast to ArrayList<Any>?, to
 * SearchView.updateResults for the given view.
 */
package app.ui.actions

import com.lormevio.app.ui.widget.SearchView

class SearchResultsListener(
    private val searchView: SearchView
) : (ArrayList<*>?) -> Unit {

    override fun invoke(results: ArrayList<*>?) {
        SearchView.updateResults(searchView, results as ArrayList<Any>?)
    }
}
