/*
 * Runs festival-related API calls in the view model's scope and publishes each wrapped outcome
 * through one LiveData. loadFestival goes through FestivalRequest. The page, survey, exam and
 * sent-file loaders pass a repository API call to the shared load helper, which wraps it in
 * repository.safeCall. All loaders write the same mutableResult, so whichever call finishes last
 * decides what observers of result and festivalLiveData see.
 */
package com.lormevio.app.ui.viewmodel.festival

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import transport.ApiResult
import app.coroutines.MiscUtils
import festival.FestivalRepository
import festival.FestivalRequest
import okhttp3.ResponseBody
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.Result2

class FestivalViewModel(private val repository: FestivalRepository) : ViewModel() {

    private val mutableResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    val result: LiveData<Result2<ApiResult<ResponseBody>>> = mutableResult

    fun loadFestival(uniqueId: String): Job {
        return MiscUtils.getViewModelScope(this).launch {
            mutableResult.value = repository.safeCall { FestivalRequest(repository, uniqueId)() }
        }
    }

    /** The entry (post) page reads the same result that loadFestival fills. */
    val festivalLiveData: LiveData<Result2<ApiResult<ResponseBody>>> get() = result

    fun loadPage(page: Int): Job = load { repository.api.getFestivals(page) }

    fun loadSurveyResults(uniqueId: String): Job = load { repository.api.getWinners(uniqueId) }

    fun loadExamAnswers(uniqueId: String): Job = load { repository.api.getTrueAnswers(uniqueId) }

    fun loadSentFiles(uniqueId: String): Job = load { repository.api.getSentFiles(uniqueId) }

    /**
     * Each call launches its own coroutine and leaves earlier ones running. The returned Job lets
     * the caller cancel just that load.
     */
    private fun load(call: suspend () -> ApiResult<ResponseBody>): Job {
        return MiscUtils.getViewModelScope(this).launch {
            mutableResult.value = repository.safeCall(call)
        }
    }
}
