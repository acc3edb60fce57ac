package com.lormevio.app.ui.viewmodel.topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import transport.ApiResult
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.lifecycle.viewModelScope
import app.data2.StoredInfo
import app.ui.topic.LoadTopicCoroutine
import app.ui.topic.LoadTopicFilterCoroutine
import app.ui.topic.LoadTopicListCoroutine
import app.ui.topic.LoadTopicPageCoroutine
import app.ui.topic.LoadTopicPairCoroutine
import kotlinx.coroutines.launch
import app.network.Result2
import app.remote.ApiClient

/**
 * items and state expose read-only wrappers over their collectors, but result is the
 * same MutableLiveData instance as mutableResult, so holders of result can also set values.
 */
class TopicViewModel(val repository: ApiClient) :
    ViewModel()
{
    val mutableItems = MutableSharedFlow<Result2<ApiResult<ResponseBody>>>(replay = 1)
    val items: SharedFlow<Result2<ApiResult<ResponseBody>>> = mutableItems.asSharedFlow()
    val mutableState = MutableSharedFlow<Result2<ApiResult<ResponseBody>>>(replay = 1)
    val state: SharedFlow<Result2<ApiResult<ResponseBody>>> = mutableState.asSharedFlow()
    val mutableResult =
        MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val result: MutableLiveData<Result2<ApiResult<ResponseBody>>> = mutableResult

    /** Loads one content item into result. */
    fun load(id: String?) {
        viewModelScope.launch { LoadTopicCoroutine(this@TopicViewModel, id ?: "").load() }
    }

    /** Loads a catalogue page (sections of a label) into result. */
    fun loadTopicFilter(filter: StoredInfo?) {
        viewModelScope.launch { LoadTopicFilterCoroutine(this@TopicViewModel, filter ?: StoredInfo()).load() }
    }

    /** Loads one page of a cover, category or promotion list into items. */
    fun loadTopicList2(filter: StoredInfo?) {
        viewModelScope.launch { LoadTopicListCoroutine(this@TopicViewModel, filter ?: StoredInfo()).load() }
    }

    /** Loads one page of a best list into state. */
    fun loadTopicPage(id: String?, page: Int) {
        viewModelScope.launch { LoadTopicPageCoroutine(this@TopicViewModel, id ?: "", page).load() }
    }

    /** Loads the episodes of one season into result. */
    fun loadTopicPair(serialId: String?, seasonId: String?) {
        viewModelScope.launch { LoadTopicPairCoroutine(this@TopicViewModel, serialId ?: "", seasonId ?: "").load() }
    }
}
