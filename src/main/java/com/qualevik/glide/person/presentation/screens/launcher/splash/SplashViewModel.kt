/*
 * Runs the startup chain that decides where the splash screen goes: FIDO SDK initialisation, then
 * the Firebase push token, then the stored user configuration, then an online auth check. Each
 * step starts the next from its callback, so the order is fixed. Every outcome ends as one action
 * posted to the LiveData the fragment observes. A FIDO error stops the chain before Firebase is
 * touched.
 */
package com.qualevik.glide.person.presentation.screens.launcher.splash

import androidx.lifecycle.MutableLiveData
import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.glide.person.domain.config.usecase.CheckUserOnlineAuth
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase
import com.google.firebase.messaging.FirebaseMessaging
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class SplashViewModel @Inject constructor(
    private val fidoSdk: IXUAF,
    private val getConfiguration: GetConfiguration,
    initFidoSdkUseCase: InitFidoSdkUseCase,
    private val checkUserOnlineAuth: CheckUserOnlineAuth
) : CoreViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private var fidoInit = false
    val action = MutableLiveData<SplashActions.Action>()
    init {
        // This starts at construction, so the chain runs once per view model instance.
        initFidoSdkUseCase.execute {
            when(it) {
                InitFidoSdkUseCase.FidoInitResult.OnComplete -> {
                    fidoInit = true
                    setFirebase()
                }
                is InitFidoSdkUseCase.FidoInitResult.OnError -> {
                    Timber.d("$it ")
                    // postValue can be called from any thread, unlike setting the value directly.
                    action.postValue(SplashActions.Action.FidoError(it.message))
                }
                else -> Unit
            }
        }
    }

    private fun setFirebase() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("setpush notificationToken")
                fidoSdk.setPushNotificationServiceToken(task.result)
            }
            // Called whether or not the token was obtained, so a push token failure never blocks
            // startup.
            checkUserConfiguration()
        }
    }

    private fun checkUserConfiguration() {
        getConfiguration.execute(Unit) {
            if (it is SealedResult.OnSuccess) {
                checkOnlineAuth(it.data)
            } else if (it is SealedResult.OnError) {
                // Only these two error types post an action. For any other error, nothing reaches
                // the fragment.
                when(it.error) {
                    is UserConfiguration.NoConfiguration -> {
                        // With no configuration at all, the user is reported as absent.
                        action.postValue(SplashActions.Action.NotConfigured(false))
                    }
                    is UserConfiguration.NoFaceConfiguration -> {
                        // Reported as an existing user, which the fragment routes to registration
                        // with faceExists false.
                        action.postValue(SplashActions.Action.NotConfigured(true))
                    }
                }
            }
        }
    }

    // The result of the online check is ignored; the user counts as configured either way.
    private fun checkOnlineAuth(data: UserConfiguration) {
        executeBy(checkUserOnlineAuth, data) {
            action.postValue(SplashActions.Action.Configured(data))
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
