/*
 * Loads the user configuration as a SealedResult and also offers a live stream of configuration
 * changes. Errors become results rather than failing the Single. NoConfiguration and
 * NoFaceConfiguration pass through as their own error values, and any other throwable is wrapped
 * as UnrecognizedError.
 */
package com.qualevik.glide.person.domain.config.usecase

import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.lantaren.lib.core.domain.BaseInteractorSingleWithError
import com.lantaren.lib.core.utils.result.BaseResultError
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

import io.reactivex.Single
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GetConfiguration @Inject constructor(private val configurationRepository: ConfigurationRepository) :
    BaseInteractorSingleWithError<Unit, UserConfiguration, BaseResultError>() {

    override fun buildExecute(params: Unit): Single<SealedResult<UserConfiguration, BaseResultError>> {

        return configurationRepository.getUserConfiguration()
            .map<SealedResult<UserConfiguration, BaseResultError>> {
                SealedResult.OnSuccess(it)
            }.onErrorReturn {
                if (it is UserConfiguration.NoConfiguration) {
                    SealedResult.OnError(it)
                } else if (it is UserConfiguration.NoFaceConfiguration) {
                    SealedResult.OnError(it)
                } else {
                    SealedResult.OnError(ResultError.UnrecognizedError(it))
                }
            }.observeOn(Schedulers.io())
    }

    fun observe(block: (userConfiguration: UserConfiguration) -> Unit) {

        // Each call adds one more subscription to compositeDisposable, and it lives until that
        // container is cleared. block runs for every configuration the repository emits.
        compositeDisposable += configurationRepository.observeUserConfiguration()
            .subscribeBy(onNext = block)
    }
}
