package com.lormevio.app.ui.viewmodel.service

import androidx.lifecycle.ViewModel
import app.coroutines.MiscUtils
import app.network.Result2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.userservice.UserLoadCoroutine
import app.network.requests.SearchRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserServiceViewModel(val repository: SearchRepository) : ViewModel() {
    /**
     * Starts as null until the first result is emitted.
     */
    val uiState = MutableStateFlow<Result2<Any?>?>(null)
    val stateFlow = uiState.asStateFlow()

    /**
     * Loads the signed-in user's ads; the outcome replaces the current state.
     */
    fun loadServices(): Job {
        return MiscUtils.getViewModelScope(this).launch {
            UserLoadCoroutine(this@UserServiceViewModel)
        }
    }
}
