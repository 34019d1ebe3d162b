package com.qualevik.glide.person.presentation.screens.home.credentials

import com.qualevik.glide.person.domain.passes.model.Credential

/**
 * The screen is either loading or loaded, and a loaded screen keeps current and previous
 * credentials in separate lists.
 */
sealed class CredentialListState {
    object Loading : CredentialListState()
    data class Success(
        val currentCredentials: List<Credential>,
        val previousCredentials: List<Credential>
    ) : CredentialListState()
}
