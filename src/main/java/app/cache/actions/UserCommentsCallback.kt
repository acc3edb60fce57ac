/*
 * Forwards the user-comments reply to CommentsFragment.onCommentsLoaded unchanged.
 */
package app.cache.actions

class UserCommentsCallback(
    private val fragment: CommentsFragment
) : (ArrayList<Any>?) -> Unit {
    override fun invoke(output: ArrayList<Any>?) {
        fragment.onCommentsLoaded(output)
    }
}
