/*
 * Feeds four LiveData properties from coroutines launched in the scope returned by
 * MiscUtils.getViewModelScope. fetchState and refreshUser wrap an API call in repository.safeCall
 * and post the outcome straight into their LiveData. The two notification loaders only construct
 * their helper coroutine classes with this view model inside the launch. Each public property is
 * the same MutableLiveData object as its private backing field, so observers can also write to it.
 * Every method returns its Job, so callers can cancel or join the request.
 */
package com.lormevio.app.ui.viewmodel.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coroutines.MiscUtils
import app.api.ApiCallWithKey
import app.api.ApiCallNoArg
import app.api.ApiRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data2.LocationModel
import app.data2.UserNotificationModel
import app.network.Result2
import z6.LoadAllUsersCoroutine
import z6.LoadNotificationsCoroutine

class UserViewModel(val repository: ApiRepository) :
    ViewModel()
{
    private val mutableUser = MutableLiveData<Result2<LocationModel>>()
    val user: MutableLiveData<Result2<LocationModel>> = mutableUser
    private val mutableStatus = MutableLiveData<Result2<UserNotificationModel>>()
    val status: MutableLiveData<Result2<UserNotificationModel>> = mutableStatus
    private val mutableProfile = MutableLiveData<Result2<UserNotificationModel>>()
    val profile: MutableLiveData<Result2<UserNotificationModel>> = mutableProfile
    private val mutableState = MutableLiveData<Result2<LocationModel>>()
    val state: MutableLiveData<Result2<LocationModel>> = mutableState

    /**
     * Posts the outcome for one state id into state; the id goes to ApiCallWithKey together with
     * the repository, and invoking that object performs the call inside safeCall.
     */
    fun fetchState(stateId: String): Job {
        return MiscUtils.getViewModelScope(this).launch {
            // postValue may be called from any thread; if several results are posted before the
            // main thread runs, observers only receive the last one.
            mutableState.postValue(
                repository.safeCall {
                    ApiCallWithKey(
                        repository,
                        stateId)()
                }
            )
        }
    }

    /** Posts the list of states to user. */
    fun refreshUser(): Job {
        return MiscUtils.getViewModelScope(this).launch {
            mutableUser.postValue(repository.safeCall { ApiCallNoArg(repository)() })
        }
    }

    /** The user's own notifications, posted to status. */
    fun loadNotificationsCoroutine(): Job {
        return MiscUtils.getViewModelScope(this).launch { LoadNotificationsCoroutine(this@UserViewModel) }
    }

    /** The notifications sent to all users, posted to profile. */
    fun loadAllUsersCoroutine(): Job {
        return MiscUtils.getViewModelScope(this).launch { LoadAllUsersCoroutine(this@UserViewModel) }
    }
}
