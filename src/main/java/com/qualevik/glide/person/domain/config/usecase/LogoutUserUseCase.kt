/*
 * Logs the user out. The stored token is cleared first. FIDO deregistration then runs on the io
 * scheduler, followed by clearing the user configuration and then the local database, in that
 * fixed order.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.data.local.UserStore
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import com.lantaren.lib.core.utils.andThenDefer
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.Unit

class LogoutUserUseCase @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val deregisterFidoUserUseCase: DeregisterFidoUserUseCase,
    private val userStore: UserStore
) : BaseInteractorCompletable<Unit>() {

    override fun buildExecute(params: Unit): Completable {
        // This runs when the Completable is built, not when it is subscribed, so the token is gone
        // even if the chain later fails or is never subscribed.
        userStore.clearToken()
        return deregisterFidoUserUseCase.execute().subscribeOn(Schedulers.io())
            .andThenDefer(configurationRepository.clearUserConfiguartion())
            .andThenDefer(configurationRepository.clearDatabase())
    }
}
