package com.lormevio.app.ui.viewmodel.topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiResult
import net.cytalix.ResponseBody
import coroutine.ReadOnlyState
import app.coroutine.StateCollector
import coroutine.StateSourceFactory
import app.network.Result2
import app.remote.ApiClient

/**
 * items and state expose only read-only wrappers over their private collectors, but result is the
 * same MutableLiveData instance as mutableResult, so holders of result can also set values.
 */
class TopicViewModel(val repository: ApiClient) :
    ViewModel()
{
    private val mutableItems: StateCollector<*> = StateSourceFactory.create()
    val items: ReadOnlyState<*> = ReadOnlyState(mutableItems)
    private val mutableState: StateCollector<*> = StateSourceFactory.create()
    val state: ReadOnlyState<*> = ReadOnlyState(mutableState)
    private val mutableResult =
        MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val result: MutableLiveData<Result2<ApiResult<ResponseBody>>> = mutableResult

}
