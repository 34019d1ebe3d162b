/*
 * Drives the selfie instruction screen. On creation it posts four icon-and-text instructions. On
 * request it runs the registration use case and reports progress through state. On success it can
 * store the captured bitmap before emitting RegistrationDone. Errors go through parseError: a FIDO
 * NotAuthorised code clears user config with false and emits UserTimeout, and any other error
 * clears it with true and emits Error.
 */
package com.qualevik.glide.person.presentation.screens.registration.instruction

import android.graphics.Bitmap
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import com.qualevik.glide.person.GlidePersonApplication
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.config.usecase.ClearUserConfigUseCase
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.domain.registration.RegisterUserUseCase
import com.qualevik.glide.person.presentation.screens.registration.instruction.adapter.SelfieInstruction
import com.qualevik.nfc.fido.idx.FidoError
import com.qualevik.nfc.fido.idx.FidoErrorParser
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.viewmodel.ObservableData
import com.lantaren.lib.core.utils.result.ResultError
import com.lantaren.lib.core.utils.result.SealedResult
import javax.inject.Inject
import timber.log.Timber

class SelfieInstructionViewModel
@Inject constructor(
    private val registerUserUseCase: RegisterUserUseCase,
    private val clearUserConfigUseCase: ClearUserConfigUseCase,
    val getUserConfiguration: GetConfiguration
) : CoreViewModel() {
    // Filled once from init and not changed afterwards by this class.
    val instructions = MutableLiveData<List<SelfieInstruction>>()

    val state = ObservableData<InstructionState>()

    init {
        generateInstructions()
    }

    /**
     * Builds the list of user instructions and posts it to [instructions]
     */
    private fun generateInstructions() {
        // postValue delivers the list to observers on the main thread later. The string array
        // needs at least four entries, or indexing throws. Each index is paired with a fixed icon,
        // so reordering the array puts texts next to the wrong icons.
        instructions.postValue(
            mutableListOf<SelfieInstruction>().also { list ->
                GlidePersonApplication.app.resources.getStringArray(
                    R.array.selfie_instructions
                ).apply {
                    list.add(SelfieInstruction(R.drawable.ic_sun, this[0]))
                    list.add(SelfieInstruction(R.drawable.ic_stand, this[1]))
                    list.add(SelfieInstruction(R.drawable.ic_hat, this[2]))
                    list.add(SelfieInstruction(R.drawable.ic_expression, this[3]))
                }
            }
        )
    }

    /**
     * Start the fido user registration process (face)
     */
    fun startFaceRegistration(bitmap: Bitmap?) {
        // Loading is emitted before the use case runs, so observers see it ahead of any outcome.
        state.updateValue(
            InstructionState.Loading
        )

        // Unit is passed as the use case's input. Only the OnSuccess and OnError results are
        // handled here.
        executeBy(
            registerUserUseCase,
            Unit
        ) {
            when (it) {
                is SealedResult.OnSuccess -> {
                    // A null bitmap skips saving but still leads to RegistrationDone. blockingGet
                    // waits for the save to finish, so RegistrationDone is never emitted before
                    // the image is stored.
                    bitmap?.apply {
                        GlidePersonApplication.app.saveUserImage(this).blockingGet()
                        Timber.d("saveUserImage: DONE")
                    }
                    state.updateValue(InstructionState.RegistrationDone)
                }

                is SealedResult.OnError -> {
                    parseError(it.error)
                }
            }
        }
    }

    /**
     * Check error
     */
    @VisibleForTesting
    internal fun parseError(error: ResultError) {
        // Only CustomError carries a code for FidoErrorParser. Every other error type is handled
        // directly here.
        if (error is ResultError.CustomError) {
            parseFidoError(error)
        } else {
            // Config is cleared before the state update, so when observers react to Error the
            // clear has already run.
            clearUserConfigUseCase.executeSync(ClearUserConfigUseCase.Params(true))
            state.updateValue(InstructionState.Error(error))
        }
    }

    /**
     * Parse fido error
     */
    private fun parseFidoError(error: ResultError.CustomError) {
        // FidoErrorParser maps the numeric code to a FidoError. NotAuthorised is the only case
        // that passes false when clearing and emits UserTimeout instead of Error.
        when (FidoErrorParser.getError(error.code)) {
            is FidoError.NotAuthorised -> {
                clearUserConfigUseCase.executeSync(ClearUserConfigUseCase.Params(false))
                state.updateValue(InstructionState.UserTimeout)
            }

            else -> {
                // Any other FIDO error gets the same handling as non-custom errors in parseError.
                clearUserConfigUseCase.executeSync(ClearUserConfigUseCase.Params(true))
                state.updateValue(InstructionState.Error(error))
            }
        }
    }
}
