/*
 * Wraps the configuration repository's ping as a parameterless Completable use case. No scheduler
 * is applied here, so threading is left to the repository or to the caller.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.Unit

class PingUseCase @Inject constructor(
    private val configurationRepository: ConfigurationRepository
) : BaseInteractorCompletable<Unit>() {

    override fun buildExecute(params: Unit): Completable {
        return configurationRepository.ping()
    }
}
