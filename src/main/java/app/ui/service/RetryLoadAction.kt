package app.ui.service

/**
 * Reruns the fragment's onReady unless its endReached flag is set.
 */
class RetryLoadAction(private val fragment: CategoryFragment) :Function0<Unit> {

    override operator fun invoke(){
        if (fragment.endReached) {
            return
        }
        fragment.onReady()
    }

}
