package z6

import app.api.ApiCallPublicNotifications
import com.lormevio.app.ui.viewmodel.user.UserViewModel

/**
 * Posts the notifications sent to all users to profile, whose unread ones MainActivity shows.
 */
suspend fun LoadAllUsersCoroutine(viewModel: UserViewModel) {
    viewModel.profile.postValue(
        viewModel.repository.safeCall { ApiCallPublicNotifications(viewModel.repository)() }
    )
}
