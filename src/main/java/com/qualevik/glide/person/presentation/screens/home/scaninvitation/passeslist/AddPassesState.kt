/*
 * Outcomes of the add-passes flow: either the loaded pass list, a signal that the passes were
 * saved, or the error that stopped the flow.
 */
package com.qualevik.glide.person.presentation.screens.home.scaninvitation.passeslist

import com.qualevik.glide.person.domain.passes.model.Pass
import com.lantaren.lib.core.utils.result.ResultError

sealed class AddPassesState {
    data class PassesLoaded(val data: List<Pass>) : AddPassesState()
    object PassesSaved : AddPassesState()
    data class PassesError(val error: ResultError) : AddPassesState()
}
