/*
 * Removes a credential by passing its JWT string to CredentialsRepository.removeCredentail. It
 * returns that Completable directly, with no parsing or checks.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject

class RemoveCredentialUseCase @Inject constructor(
	private val credentialsRepository: CredentialsRepository
) : BaseInteractorCompletable<String>() {

	override fun buildExecute(jwt: String): Completable {
		return credentialsRepository.removeCredentail(jwt)
	}
}
