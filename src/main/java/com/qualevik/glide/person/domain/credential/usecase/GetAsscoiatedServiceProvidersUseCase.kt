/*
 * Looks up the service providers linked to a credential type href and an event type of interest.
 * Both values go straight to the repository, and the returned list is wrapped with validate into a
 * SealedResult.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.credential.model.EventTypeOfInterest
import com.qualevik.glide.person.domain.passes.model.ServiceProvider
import com.lantaren.lib.core.domain.BaseInteractorSingle
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Single
import javax.inject.Inject

class GetAsscoiatedServiceProvidersUseCase @Inject constructor(
        private val repository: CredentialsRepository
) : BaseInteractorSingle<GetAsscoiatedServiceProvidersUseCase.Params, List<ServiceProvider>>() {

    override fun buildExecute(params: Params): Single<SealedResult<List<ServiceProvider>, ResultError>> =
            repository.getAsscoiatedServiceProviders(params.credentialTypeHref, params.eventTypeOfInterest)
                    .validate()

    /**
     * Pairs the credential type href with the event type. Both are non-null and are passed to the
     * repository in that order.
     */
    class Params(val credentialTypeHref: String, val eventTypeOfInterest: EventTypeOfInterest)
}
