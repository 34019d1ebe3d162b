/*
 * Clears stored user data through the configuration repository. Params chooses whether only the
 * user image is cleared or the whole user configuration.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.lantaren.lib.core.domain.BaseInteractorCompletable

import io.reactivex.Completable

import javax.inject.Inject

import timber.log.Timber

class ClearUserConfigUseCase @Inject constructor(
    private val configurationRepository: ConfigurationRepository
): BaseInteractorCompletable<ClearUserConfigUseCase.Params>() {
    override fun buildExecute(params: Params): Completable = params.let {
        Timber.d("ClearUserConfigUseCase: execute")
        // Only one of the two repository Completables is returned, so a single call never clears
        // both.
        if(it.clearOnlyImage){
            configurationRepository.clearUserImage()
        } else{
            configurationRepository.clearUserConfiguartion()
        }
    }

    class Params(
        val clearOnlyImage: Boolean,
    )
}
