/*
 * Saves one pass together with its credential types and turns any failure into an `AddPassError`.
 * Callers therefore get either the known already-added case or `Unknown` wrapping the original
 * throwable.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.R
import com.qualevik.glide.person.Resources
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.domain.BaseInteractorCompletableWithError
import com.lantaren.lib.core.utils.result.BaseResultError
import io.reactivex.Completable
import javax.inject.Inject

class AddToMyPassesUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) :
    BaseInteractorCompletableWithError<AddToMyPassesUseCase.Params, AddToMyPassesUseCase.AddPassError>() {

    override fun buildExecute(params: Params): Completable =
        passesRepository.saveToMyPasses(params.pass, params.credentialTypes)

    /**
     * `PassIsAlreadyAdded` is returned as it is so that callers can match it by identity. Every
     * other throwable, including another `AddPassError`, is wrapped in `Unknown`.
     */
    override fun validateError(it: Throwable): AddPassError {
        return when (it) {
            is AddPassError.PassIsAlreadyAdded -> it
            else -> AddPassError.Unknown(it)
        }
    }

    class Params(val pass: Pass, val credentialTypes: List<CredentialType>)
    /**
     * Extending Throwable lets these errors travel through Rx error channels. The overriding
     * `message` gives each one text that can be shown.
     */
    sealed class AddPassError(override var message: String) : Throwable(), BaseResultError {
        /**
         * This is a singleton, so its message is read from string resources once, when the object
         * is first initialized.
         */
        object PassIsAlreadyAdded : AddPassError(Resources.getString(R.string.message_pass_is_already_added))
        /**
         * The message is the wrapped throwable's localized message, or its string form when that is null.
         */
        data class Unknown(val throwable: Throwable) : AddPassError(throwable.localizedMessage ?: throwable.toString())
    }
}
