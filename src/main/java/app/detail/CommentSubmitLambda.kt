/*
 * Submits a comment for the fragment's item: it shows the global dialog, then passes the text and
 * the fragment's uniqueId to ServiceRepository.addComment, and ToastResultHandler receives the
 * outcome.
 */
package app.detail

import app.api.callbacks.ServiceRepository
import com.lormevio.app.libs.dialog.GlobalDialogManager

class CommentSubmitLambda(
    private val fragment: ItemDetailFragment
) : (String) -> Unit {
    override fun invoke(text: String) {
        GlobalDialogManager.getInstance().show(fragment.parentFragmentManager)

        val callback = ToastResultHandler(fragment)
        ServiceRepository.instance.addComment(fragment.uniqueId, text, callback)
    }
}
