/*
 * Holds the invitation sheet's screen state and loads data for it. getMessages fetches the
 * invitation for a code into uiState. getPasses runs the pass use case and reports to a caller's
 * listener rather than to uiState. postError lets another screen push an error into that same
 * uiState, so every screen holding this instance shares one place for errors.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.bottom

import com.qualevik.glide.person.domain.passes.GetInviattionPassesUseCase
import com.qualevik.glide.person.domain.passes.PassesRepository
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.domain.passes.model.PassInvitation
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.ObservableScreenState
import com.lantaren.lib.core.presentation.viewmodel.SimpleState
import com.lantaren.lib.core.presentation.viewmodel.toSimpleState
import com.lantaren.lib.core.presentation.viewmodel.updateError
import com.lantaren.lib.core.utils.validate
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class PassesInvitationViewModel @Inject constructor(
    private val getInviattionPassesUseCase: GetInviattionPassesUseCase,
    private val passesRepository: PassesRepository,
) : CoreViewModel() {
    /**
     * Holds the loaded PassInvitation, or an error from getMessages or postError.
     */
    val uiState = ObservableScreenState<SimpleState<PassInvitation>>()
    /**
     * validate() turns a failed fetch into an error value, so it reaches uiState through onSuccess too.
     */
    fun getMessages(code: String) {
        passesRepository.getMessage(code).validate().subscribeBy(
            onSuccess = {
                Timber.d("getMessages: $it")
                uiState.updateValue(it.toSimpleState())
            })
    }

    fun getPasses(
        isTermsExists: Boolean,
        messageId: String?,
        urls: List<String>,
        listener: (SealedResult<out List<Pass>, ResultError>) -> Unit
    ) {
        // The result goes to listener and not to uiState, so the caller decides whether a failure
        // reaches the sheet.
        executeBy(
            getInviattionPassesUseCase,
            GetInviattionPassesUseCase.Params(isTermsExists, messageId, urls),
            listener
        )
    }

    /**
     * AddMultiplePassesFragment calls this to show its save failures on the sheet's state.
     */
    fun postError(error: ResultError) {
        uiState.updateError(error)
    }
}
