/*
 * Loads a page for an optional Option through LoadPageLambda wrapped in repository.safeCall. It
 * exposes the wrapped response as a read-only StateFlow.
 */
package com.lormevio.app.ui.viewmodel.service

import androidx.lifecycle.ViewModel
import app.coroutines.MiscUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.Option
import app.network.Result2
import okhttp3.ResponseBody
import retrofit2.Response
import app.network.requests.LoadPageLambda
import app.network.requests.PageRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainServiceViewModel(private val repository: PageRepository) : ViewModel() {
    /**
     * Starts as null until the first result is emitted.
     */
    val uiState = MutableStateFlow<Result2<Response<ResponseBody>>?>(null)
    val stateFlow = uiState.asStateFlow()

    fun submitRequest(option: Option?): Job {
        return MiscUtils.getViewModelScope(this).launch {
            // The lambda's result is cast to Response<ResponseBody> inside safeCall. Each call
            // emits a new value that replaces the previous state.
            uiState.emit(repository.safeCall { LoadPageLambda(option, repository)() as Response<ResponseBody> })
        }
    }
}
