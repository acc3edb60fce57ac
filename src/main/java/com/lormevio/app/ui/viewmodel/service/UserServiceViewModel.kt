package com.lormevio.app.ui.viewmodel.service

import androidx.lifecycle.ViewModel
import app.coroutine.ServiceFlow
import flows.ServiceStateFactory
import app.coroutine.StateCollector
import app.network.requests.SearchRepository

class UserServiceViewModel(private val repository: SearchRepository) : ViewModel() {
    /**
     * The cast throws ClassCastException unless the factory returns a StateCollector.
     */
    private val uiState: StateCollector = ServiceStateFactory.create() as StateCollector
    private val stateFlow: ServiceFlow = ServiceFlow(uiState)
}
