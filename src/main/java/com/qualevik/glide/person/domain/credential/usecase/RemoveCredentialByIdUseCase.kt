/*
 * Removes a credential by its id through CredentialsRepository. It returns the repository's
 * Completable unchanged and adds no checks or extra steps.
 */
package com.qualevik.glide.person.domain.credential.usecase

import com.qualevik.glide.person.domain.credential.CredentialsRepository
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import io.reactivex.Completable
import javax.inject.Inject

class RemoveCredentialByIdUseCase @Inject constructor(
	private val credentialsRepository: CredentialsRepository
) : BaseInteractorCompletable<String>() {

	override fun buildExecute(credentailId: String): Completable {
		return credentialsRepository.removeCredentialById(credentailId)
	}
}
