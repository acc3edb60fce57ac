package com.lormevio.app.ui.viewmodel.festival

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiResult
import app.coroutines.MiscUtils
import festival.FestivalRepository
import festival.FestivalRequest
import net.cytalix.ResponseBody
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.network.Result2

class FestivalViewModel(private val repository: FestivalRepository) : ViewModel() {

    private val mutableResult = MutableLiveData<Result2<ApiResult<ResponseBody>>>()
    /**
     * Callers observe this read-only view, and only this class writes the value.
     */
    val result: LiveData<Result2<ApiResult<ResponseBody>>> = mutableResult

    /**
     * Each call starts a new job without cancelling earlier ones, so whichever request finishes
     * last sets the result.
     */
    fun loadFestival(url: String): Job {
        return MiscUtils.getViewModelScope(this).launch {
            mutableResult.value = repository.safeCall(FestivalRequest(repository, url, null))
        }
    }
}
