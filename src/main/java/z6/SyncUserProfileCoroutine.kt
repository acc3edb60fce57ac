package z6

import app.api.ApiCallWithToken
import com.lormevio.app.ui.viewmodel.user.UserViewModel

/**
 * Sends the stored FCM token to the server. The result is not kept.
 */
suspend fun SyncUserProfileCoroutine(viewModel: UserViewModel, token: String) {
    viewModel.repository.safeCall { ApiCallWithToken(token, viewModel.repository)() }
}
