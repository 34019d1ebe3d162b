/*
 * Fetches privacy URLs for the current user. The user configuration is loaded on the io scheduler,
 * its id is passed to the passes repository, and validate wraps the resulting PrivacyUrl.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.config.PrivacyUrl
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GetPrivacyUrl @Inject constructor(
    val configurationRepository: ConfigurationRepository,
    val passesRepository: PassesRepository
) :
    BaseInteractorSingle<Unit, PrivacyUrl>() {

    /**
     * The URL request needs the configuration id, so a configuration error ends the Single before
     * passesRepository is ever called.
     */
    override fun buildExecute(params: Unit): Single<SealedResult<PrivacyUrl, ResultError>> =
        configurationRepository.getUserConfiguration()
            .subscribeOn(Schedulers.io())
            .flatMap { configuration ->
                passesRepository.getPrivacyUrls(configuration.id)
            }
            .validate()


}
