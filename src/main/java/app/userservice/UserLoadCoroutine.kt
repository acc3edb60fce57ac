/*
 * Runs the repository's RefreshLambda through safeCall and emits whatever safeCall returns into
 * uiState.
 */
package app.userservice

import app.network.requests.RefreshLambda
import com.lormevio.app.ui.viewmodel.service.UserServiceViewModel

suspend fun UserLoadCoroutine(viewModel: UserServiceViewModel) {
    viewModel.uiState.emit(viewModel.repository.safeCall { RefreshLambda(viewModel.repository)() })
}
