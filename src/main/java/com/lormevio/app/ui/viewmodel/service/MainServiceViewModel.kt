package com.lormevio.app.ui.viewmodel.service

import androidx.lifecycle.ViewModel
import app.coroutines.MiscUtils
import app.coroutine.ServiceFlow
import flows.ServiceStateFactory
import app.coroutine.StateCollector
import model.Option
import app.network.requests.LoadPageLambda
import app.network.requests.PageRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainServiceViewModel(private val repository: PageRepository) : ViewModel() {
    /**
     * The cast throws ClassCastException unless the factory returns a StateCollector.
     */
    val uiState: StateCollector = ServiceStateFactory.create() as StateCollector
    private val stateFlow: ServiceFlow = ServiceFlow(uiState)

    /**
     * Each call launches a separate job, and every outcome of safeCall is emitted to uiState in
     * completion order.
     */
    fun submitRequest(option: Option): Job {
        return MiscUtils.getViewModelScope(this).launch {
            uiState.emit(repository.safeCall(LoadPageLambda(option, repository, null)))
        }
    }
}
