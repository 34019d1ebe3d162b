/*
 * Builds a stream of user credentials for a pass, each paired with its associated credentials and
 * a status. buildRx resolves a credential type from the pass's policy and observes credentials of
 * that type. It narrows them to the ones tied to the parent credential. For each one it takes the
 * current associated credentials from the local store and computes a status. buildExecute wraps
 * that stream with validate, which turns it into SealedResult values.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.data.network.api.passApi.model.getIdFromCredentialTypeHref
import com.qualevik.glide.person.domain.checkpoint.model.UserCredential
import com.qualevik.glide.person.domain.credential.CredentialsLocalStore
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.CredentialPolicy
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.utils.jwt.JwtStatus
import com.qualevik.glide.person.presentation.utils.jwt.getCredentialType
import com.qualevik.glide.person.presentation.utils.jwt.getStatus
import com.qualevik.glide.person.presentation.utils.jwt.isOverdue
import com.lantaren.lib.core.domain.BaseInteractorObservable
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import com.lantaren.lib.core.utils.validate
import io.reactivex.Observable
import javax.inject.Inject

class ObserveUserTypeCredentialsWithStatusUseCase @Inject constructor(
	private val passesRepository: PassesRepository,
	private val credentialsLocalStore: CredentialsLocalStore
) : BaseInteractorObservable<ObserveUserTypeCredentialsWithStatusUseCase.Params, List<UserCredential>>() {

	data class Params(
		val pass: Pass,
		val parentCredential: Credential
	)

	override fun buildExecute(params: Params): Observable<SealedResult<List<UserCredential>, ResultError>> {
		return buildRx(params).validate()
	}

	fun buildRx(params: Params): Observable<List<UserCredential>> {

		val pass = params.pass
		val parentCredential = params.parentCredential

		val policy = pass.credentialPolicy
		// userCredentialType is preferred and principalCredentialType is the fallback. If the
		// policy is null, or both types are null, this line throws.
		val policyCredentialHref = policy?.userCredentialType ?: policy?.principalCredentialType!!
		val credentialType =
			policyCredentialHref.getIdFromCredentialTypeHref()


		// Every emission from the repository produces one new list, mapped by the steps below.
		return passesRepository.getCredentilasByTypeObservable(credentialType)
			.map { userCredentials ->
				parentCredential.extId?.let { extId ->
					userCredentials.filter { it.correlationId == extId }
				} ?: run {
					// When the parent has no extId, the repository's list is ignored and only the
					// parent itself is used.
					listOf(parentCredential)
				}
			}
			.flatMapSingle { userCredentials ->
				Observable.fromIterable(userCredentials)
					.flatMapSingle { userCredential ->
						credentialsLocalStore.observeUserAssociateCredentials(userCredential.id)
							.map {
								it
							}
							.firstOrError()
							.map { data ->
								val items = data.filter { it.correlationId == userCredential.extId }
								val policy = pass.credentialPolicy!!
								val status = checkIfUserSttausIsActive(
									policy,
									data,
									pass.optionInfo.userPassExpiration
								)
								UserCredential(
									userCredential,
									items,
									status
								)
							}
					}
					.toList()
			}
	}

	/**
	 * The status check goes in this order. If the JWT types in data do not cover every type the
	 * policy requires, the result is NOT_ACTIVE. Otherwise any FUTURE token gives CONFIRMED.
	 * Failing that, no overdue token gives ACTIVE. If a token is overdue, the result is EXPIRED
	 * when userPassExpiration is true and NOT_ACTIVE otherwise. For example, if the policy
	 * requires [A, B] and data holds only A, the result is NOT_ACTIVE.
	 */
	private fun checkIfUserSttausIsActive(
		credentialPolicy: CredentialPolicy,
		data: List<Credential>,
		userPassExpiration: Boolean
	): UserCredential.Status {
		val credentialTypes = data.map {
			JWT(it.jwt).getCredentialType()
		}
		// Extra or repeated types in data do not affect this check. A null list of required types
		// throws.
		return if (credentialTypes.containsAll(credentialPolicy.credentialTypes!!)) {
			val isConfirmed = data.map {
				JWT(it.jwt).getStatus() == JwtStatus.FUTURE
			}
			// One FUTURE token is enough to give CONFIRMED, even if other tokens are overdue.
			if (isConfirmed.contains(true)) {
				UserCredential.Status.CONFIRMED
			} else {
				val isOverdue = data.map {
					JWT(it.jwt).isOverdue()
				}
				if (!isOverdue.contains(true)) {
					UserCredential.Status.ACTIVE
				} else {
					if (userPassExpiration) {
						UserCredential.Status.EXPIRED
					} else {
						UserCredential.Status.NOT_ACTIVE
					}
				}
			}
		} else {
			UserCredential.Status.NOT_ACTIVE
		}
	}
}
