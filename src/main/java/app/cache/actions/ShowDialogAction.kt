/*
 * A no-argument callable that shows the global dialog on the fragment's parent fragment manager,
 * then sends the deleteProfilePhoto request through the shared Retrofit instance.
 */
package app.cache.actions

import app.api.callbacks.FeedRequests
import app.api.callbacks.OutcomeCallback
import app.cache.actions.DeleteProfileCallback as CategorySelectionListener
import app.cache.actions.EditProfileFragment as CategoryFilterFragment
import app.ui.binding.EditFormBinding2
import com.lormevio.app.libs.dialog.GlobalDialogManager
import app.net.callback.UserApi

class ShowDialogAction(
    private val fragment: CategoryFilterFragment,
    private val binding: EditFormBinding2,
) : () -> Unit {
    override fun invoke() {
        GlobalDialogManager.getInstance().show(fragment.parentFragmentManager)
        // The request runs asynchronously through enqueue, and its outcome is handed, via
        // OutcomeCallback, to a listener built from the same fragment and binding.
        FeedRequests.retrofit.create(UserApi::class.java)
            .deleteProfilePhoto()
            .enqueue(
                OutcomeCallback(
                    CategorySelectionListener(
                        fragment,
                        binding
                    )
                )
            )
    }
}
