/*
 * Opens a FestivalFragment for the selected FestivalItem through the owner's navigator and does
 * nothing when the navigator is null; a null uniqueId passes null to openFragment.
 */
package festival

import app.media3.FestivalItem

class SelectionCallbackLambda(private val owner: FestivalFragment4) : (FestivalItem) -> Unit {

    override fun invoke(item: FestivalItem) {
        val navigator = owner.navigator ?: return
        val uniqueId = item.uniqueId
        val fragment = uniqueId?.let { FestivalFragment.newInstance(it) }
        navigator.openFragment(fragment)
    }
}
