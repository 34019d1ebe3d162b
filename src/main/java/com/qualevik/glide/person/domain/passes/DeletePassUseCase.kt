/*
 * Deletes a pass by id, chaining through andThenDefer the deletion of the pass's stored
 * credentials before the deletion of the pass record itself.
 */
package com.qualevik.glide.person.domain.passes

import com.lantaren.lib.core.domain.BaseInteractorCompletable
import com.lantaren.lib.core.utils.andThenDefer
import io.reactivex.Completable
import javax.inject.Inject

class DeletePassUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) : BaseInteractorCompletable<String>() {

    override fun buildExecute(params: String): Completable {
        return andThenDefer(
            passesRepository.deletePassCredentials(params),
            passesRepository.deletePass(params)
        )
    }
}
