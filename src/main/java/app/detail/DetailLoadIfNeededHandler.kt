/*
 * Asks the owner to load again only while `endReached` is false.
 */
package app.detail

class DetailLoadIfNeededHandler(private val owner: TopicFragment2) : () -> Unit {
    override fun invoke() {
        if (!owner.endReached) {
            owner.onReady()
        }
    }
}
