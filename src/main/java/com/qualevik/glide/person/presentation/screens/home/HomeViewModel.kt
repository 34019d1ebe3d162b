/*
 * Backs the home screen by mirroring the user configuration into userData and by reporting one-off
 * outcomes (logout, version check) as HomeActions on the actions LiveData. Configuration
 * observation starts as soon as the ViewModel is built, while logout, the version check and the
 * pushed-credentials check run only when called. Every result is posted with postValue, so the
 * callbacks may post from any thread. clear() releases the subscriptions held by the version check
 * and by two of the use cases.
 */
package com.qualevik.glide.person.presentation.screens.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.checkMinimumVersion
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.domain.config.usecase.LogoutUserUseCase
import com.qualevik.glide.person.domain.credential.usecase.CheckPushedCredentialsUseCase
import com.lantaren.lib.core.presentation.viewmodel.toImmutable
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val getConfigurationUseCase: GetConfiguration,
    private val logoutUserUseCase: LogoutUserUseCase,
    private val checkPushedCredentialsUseCase: CheckPushedCredentialsUseCase
) : ViewModel() {

    private val _userData = MutableLiveData<UserConfiguration>()
    val userData: LiveData<UserConfiguration> = _userData.toImmutable()

    init {
        getConfigurationUseCase.observe { value ->
            _userData.postValue(value)
        }
    }

    private val _homeActionLiveData = MutableLiveData<HomeActions>()
    val actions: MutableLiveData<HomeActions> = _homeActionLiveData

    /**
     * Keeps the version-check subscription apart so that clearMinVersionDisposable can drop it
     * without touching the use-case subscriptions.
     */
    private val minVersionDisposable = CompositeDisposable()

    fun logoutUser() {
        logoutUserUseCase.execute(Unit) { it: SealedResult<Unit, ResultError> ->
            it.onSuccess {
                _homeActionLiveData.postValue(HomeActions.UserLoggedOutSuccessfully)
            }
            it.onError { error ->
                _homeActionLiveData.postValue(
                    HomeActions.Error(
                        error.message
                    )
                )
            }
        }
    }

    fun checkAppVersion() {
        // Each call adds another subscription to the composite; when checkMinimumVersion returns
        // true ShowTutorial is posted, otherwise UpdateApp.
        minVersionDisposable += GlidePersonApplication.app.getMinAppVersion()
            .subscribe { minVersion ->
                if (checkMinimumVersion(minVersion)) {
                    _homeActionLiveData.postValue(HomeActions.ShowTutorial)
                } else {
                    _homeActionLiveData.postValue(HomeActions.UpdateApp)
                }
            }
    }

    fun checkPushedCredentials() {
        // The result is ignored and nothing is posted to actions for this check.
        checkPushedCredentialsUseCase.execute(Unit) { }
    }

    /**
     * Unlike clearMinVersionDisposable, this also drops the configuration observer and the
     * pushed-credentials subscription; the logout use case is not cleared here.
     */
    fun clear() {
        getConfigurationUseCase.clearDisposables()
        checkPushedCredentialsUseCase.clearDisposables()
        minVersionDisposable.clear()
    }

    fun clearMinVersionDisposable() {
        minVersionDisposable.clear()
    }

    sealed class HomeActions {
        object UserLoggedOutSuccessfully : HomeActions()
        data class Error(val error: String) : HomeActions()
        object UpdateApp : HomeActions()
        object ShowTutorial : HomeActions()
    }
}
