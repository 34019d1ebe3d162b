/*
 * Runs online authentication only for a configuration not yet flagged as notifications-configured,
 * then saves the flagged configuration and the token. The work sits inside fromCallable on the io
 * scheduler, so nothing happens until the Completable is subscribed.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.nfc.fido.interactors.AuthOnlineUseCase
import com.lantaren.lib.core.domain.BaseInteractorCompletable

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class CheckUserOnlineAuth @Inject constructor(
    private val userStore: UserStore,
    private val onlineAuth: AuthOnlineUseCase
): BaseInteractorCompletable<UserConfiguration>() {

    override fun buildExecute(config: UserConfiguration): Completable {
        return Completable.fromCallable {
            if(!config.isNotificationsConfigured){
                val token = onlineAuth.execute().blockingGet()
                // An empty token leaves the store untouched, so a later call with the same
                // configuration tries again.
                if(token.isNotEmpty()){
                    userStore.setConfig(config.copy(isNotificationsConfigured = true))
                    userStore.setToken(token)
                }
            }
        }.subscribeOn(Schedulers.io())
    }
}
