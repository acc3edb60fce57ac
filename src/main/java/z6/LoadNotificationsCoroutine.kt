package z6

import app.api.ApiCallPrivateNotifications
import com.lormevio.app.ui.viewmodel.user.UserViewModel

/**
 * Posts the user's own notifications to status, which drives the toolbar's notification mark.
 */
suspend fun LoadNotificationsCoroutine(viewModel: UserViewModel) {
    viewModel.status.postValue(
        viewModel.repository.safeCall { ApiCallPrivateNotifications(viewModel.repository)() }
    )
}
