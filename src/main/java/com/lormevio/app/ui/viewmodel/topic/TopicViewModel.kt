package com.lormevio.app.ui.viewmodel.topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import transport.ApiResult
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.network.Result2
import app.remote.ApiClient

/**
 * items and state expose only read-only wrappers over their private collectors, but result is the
 * same MutableLiveData instance as mutableResult, so holders of result can also set values.
 */
class TopicViewModel(val repository: ApiClient) :
    ViewModel()
{
    private val mutableItems = MutableStateFlow<Any?>(null)
    val items: StateFlow<Any?> = mutableItems.asStateFlow()
    private val mutableState = MutableStateFlow<Any?>(null)
    val state: StateFlow<Any?> = mutableState.asStateFlow()
    private val mutableResult =
        MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val result: MutableLiveData<Result2<ApiResult<ResponseBody>>> = mutableResult

}
