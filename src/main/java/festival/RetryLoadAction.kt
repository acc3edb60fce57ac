/*
 * Reruns the list fragment's load only when no load is already running.
 */
package festival

class RetryLoadAction(private val fragment: FestivalListFragment) : Function0<Unit> {

    override fun invoke() {
        if (!fragment.isLoading) {
            fragment.onReady()
        }
    }

}
