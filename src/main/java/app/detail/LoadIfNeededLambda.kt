/*
 * Requests TopicFragment's next page only while endReached is still false.
 */
package app.detail

class LoadIfNeededLambda(private val fragment: TopicFragment): () -> Unit {

    override fun invoke() {
        if (!fragment.endReached) {
            fragment.onReady()
        }
    }
}
