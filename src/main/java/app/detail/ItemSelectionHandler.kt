/*
 * Routes a clicked Video to the fragment's navigator, opening a season list for serial items or
 * item detail otherwise, with an empty category.
 */
package app.detail

import app.data.Video

class ItemSelectionHandler(private val fragment: KeywordFragment) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item !is Video) return
        if (item.filterSerial) {
            // Non-Video items return early, and a null navigator skips navigation.
            fragment.navigator?.openFragment(SeasonListFragment.newInstance(item.uniqueId, ""))
        } else {
            fragment.navigator?.openFragment(ItemDetailFragment.newInstance(item.uniqueId, ""))
        }
    }
}
