/*
 * Forwards a permission decision to the credentials repository as a Completable. buildExecute
 * passes the three Params fields, unchanged, to notifyProvidersAboutDecision.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.qualevik.glide.person.domain.credential.model.EventTypeOfInterest
import com.qualevik.glide.person.domain.credential.model.PermissionDecision
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.Pair

class NotifyAssociateProvidersUseCase @Inject constructor(
	private val repository: CredentialsRepository
) : BaseInteractorCompletable<NotifyAssociateProvidersUseCase.Params>() {
	override fun buildExecute(params: Params): Completable {
		return repository.notifyProvidersAboutDecision(
			params.credentialTypeHref,
			params.eventTypeOfInterest,
			params.result
		)
	}

	/**
	 * The result list is passed on as-is, so its order and any duplicate pairs reach the
	 * repository unchanged.
	 */
	class Params(
		val credentialTypeHref: String,
		val eventTypeOfInterest: EventTypeOfInterest,
		val result: List<Pair<PermissionDecision, String>>
	)
}
