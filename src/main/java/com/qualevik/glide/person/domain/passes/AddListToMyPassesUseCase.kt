/*
 * Saves a list of passes to the user's passes. `Observable.fromIterable` emits each pass, and
 * `flatMapCompletable` merges one save Completable per pass, so the whole operation completes once
 * every save has finished. A pass with credential types in its credential policy first has them
 * resolved through `FetchCredentialTypeListUseCase`. A pass without them is saved with an empty
 * list.
 */
package com.qualevik.glide.person.domain.passes

import com.qualevik.glide.person.domain.credential.usecase.FetchCredentialTypeListUseCase
import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import com.lantaren.lib.core.utils.result.SealedResult
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class AddListToMyPassesUseCase @Inject constructor(
    private val fetchCredentialTypeListUseCase: FetchCredentialTypeListUseCase,
    private val passesRepository: PassesRepository
) :
    BaseInteractorCompletable<AddListToMyPassesUseCase.Params>() {

    override fun buildExecute(params: Params) = Observable.fromIterable(params.passes)
        .flatMapCompletable(::savePass)

    /**
     * Repository save errors are swallowed by `onErrorComplete`, so one failed save does not stop
     * the others. A failed or unexpected credential lookup instead raises an error, which ends the
     * whole merged Completable.
     */
    private fun savePass(pass: Pass) =
        pass.credentialPolicy?.credentialTypes?.let { credentialTypes ->
            fetchCredentialTypeListUseCase.asRxSingle(credentialTypes)
                .flatMapCompletable {
                    // An `OnError` result becomes a RuntimeException carrying the error's message.
                    // Any other result falls to `else` and uses its `toString` text.
                    when (it) {
                        is SealedResult.OnSuccess -> passesRepository.saveToMyPasses(
                            pass = pass, credentialTypes = it.data
                        ).onErrorComplete()
                        is SealedResult.OnError -> Completable.error(RuntimeException(it.error.message))
                        else -> Completable.error(RuntimeException(it.toString()))
                    }
                }
        } ?: passesRepository.saveToMyPasses(pass, emptyList()).onErrorComplete()

    class Params(val passes: List<Pass>)
}
