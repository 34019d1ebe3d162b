/*
 * Deletes an account by chaining four Completables in a fixed order: user deletion in the user
 * repository, FIDO deregistration, clearing the user configuration, and then clearing the
 * database.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.user.UserRepository
import com.qualevik.nfc.fido.interactors.DeregisterFidoUserUseCase
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import com.lantaren.lib.core.utils.andThenDefer

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DeleteAccountUseCase @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val userRepository: UserRepository,
    private val deregisterFidoUserUseCase: DeregisterFidoUserUseCase
) : BaseInteractorCompletable<Unit>() {

    /**
     * Only deregistration is moved to the io scheduler here, because the chain itself sets no
     * scheduler.
     */
    override fun buildExecute(params: Unit): Completable = userRepository.deleteUser()
        .andThenDefer(deregisterFidoUserUseCase.execute().subscribeOn(Schedulers.io()))
        .andThenDefer(configurationRepository.clearUserConfiguartion())
        .andThenDefer(configurationRepository.clearDatabase())
}
