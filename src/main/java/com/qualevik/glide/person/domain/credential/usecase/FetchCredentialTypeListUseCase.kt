/*
 * Fetches credential types for a list of hrefs in parallel, drops any href whose fetch fails, and
 * returns the rest in the order they were requested, subscribed on the io scheduler. buildExecute
 * wraps the same stream with validate for callers that expect a SealedResult, while buildRx
 * returns the raw list.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.OptionalData
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FetchCredentialTypeListUseCase @Inject constructor(
    private val credentialsRepository: CredentialsRepository
) : BaseInteractorSingle<List<String>, List<CredentialType>>() {

    override fun buildExecute(params: List<String>): Single<SealedResult<List<CredentialType>, ResultError>> =
        buildRx(params).validate()


    /**
     * Each href becomes one Single. For hrefs [a, b, c] where the fetch for b fails, the result is
     * [a, c].
     */
    fun buildRx(credentials: List<String>): Single<List<CredentialType>> =
        mutableListOf<Single<OptionalData<CredentialType?>>>()
            .apply {
                credentials.forEach { href ->
                    add(
                        credentialsRepository.fetchCredentialType(href = href)
                            .map { OptionalData<CredentialType?>(it) }
                            .onErrorReturn {
                                it.printStackTrace()
                                OptionalData<CredentialType?>(null)
                            }
                    )
                }
            }
            .let { singles ->
                // Single.zip fails on no sources, so no hrefs give an empty list directly.
                if (singles.isEmpty()) Single.just(emptyList<CredentialType>()) else Single.zip(singles) { types ->
                    mutableListOf<CredentialType>()
                        .apply {
                            types.forEach {
                                // zip hands back untyped values, so each one is checked for being
                                // an OptionalData holding a CredentialType before the cast. Null
                                // values are skipped.
                                if (it is OptionalData<*> && it.value is CredentialType) {
                                    it.value?.let {
                                        add(it as CredentialType)
                                    }
                                }
                            }
                        }
                }.map<List<CredentialType>> { types ->
                    // Keep the order in which the hrefs were requested
                    val positions = credentials.withIndex().associate { it.value to it.index }
                    // sortBy sorts the built mutable list in place. A type whose href is not among
                    // the requested ones gets a null key and sorts first, and a repeated href
                    // takes its last index.
                    types.apply { sortBy { positions[it.href] } }
                }
            }
            .subscribeOn(Schedulers.io())


}
