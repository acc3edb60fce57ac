package app.userservice

import com.lormevio.app.ui.viewmodel.service.UserServiceViewModel

/**
 * Passes the repository request result straight to uiState; nothing is caught here.
 */
suspend fun app.userservice.UserLoadCoroutine(viewModel: UserServiceViewModel) {
    viewModel.uiState.emit(viewModel.repository.request { viewModel.repository.fetch(it) })
}
