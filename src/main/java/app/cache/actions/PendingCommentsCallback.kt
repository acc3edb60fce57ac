/*
 * Passes the pending-comments reply straight to CommentsFragment.onCommentsLoaded.
 */
package app.cache.actions

class PendingCommentsCallback(
    private val fragment: CommentsFragment
) : (ArrayList<Any>?) -> Unit {
    override fun invoke(output: ArrayList<Any>?) {
        fragment.onCommentsLoaded(output)
    }
}
