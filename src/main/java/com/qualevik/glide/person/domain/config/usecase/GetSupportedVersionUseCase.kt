/*
 * Reads the minimal supported app version from the configuration repository and delivers the
 * wrapped result on the Android main thread.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class GetSupportedVersionUseCase @Inject constructor(
    private val configurationRepository: ConfigurationRepository
) : BaseInteractorSingle<Unit, String>() {

    override fun buildExecute(params: Unit): Single<SealedResult<String, ResultError>> {
        // observeOn comes after validate, so subscribers on the main thread receive the
        // SealedResult rather than the raw version string.
        return configurationRepository.getMinimalSupportedVersion().validate()
            .observeOn(AndroidSchedulers.mainThread())
    }

}
