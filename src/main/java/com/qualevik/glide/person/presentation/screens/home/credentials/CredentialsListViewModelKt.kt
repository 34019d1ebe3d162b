/*
 * Sorts credentials and drives two data-binding visibility attributes, showing a view only when
 * the state is Success and its matching credential list is non-empty.
 */
@file:JvmName("CredentialsListViewModelKt")

package com.qualevik.glide.person.presentation.screens.home.credentials

import android.view.View
import androidx.databinding.BindingAdapter
import com.auth0.android.jwt.JWT
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.presentation.utils.jwt.getStatus
import com.lantaren.lib.core.utils.toVisibility

/**
 * Orders by the status computed from each token with 120L, then by expiry, where compareBy puts a
 * null expiresAt first; every comparison parses both tokens again.
 */
fun List<Credential>.sortByStatusAndDate(): List<Credential> = this.sortedWith(
    compareBy(
        { JWT(it.jwt).getStatus(120L) },
        { JWT(it.jwt).expiresAt }
    )
)

@BindingAdapter("credentialStateCurrent")
fun View.currentCredentilasVisibility(state: CredentialListState?) {
    // A null state falls to the run branch and hides the view.
    state?.let {
        visibility = when (it) {
            is CredentialListState.Success -> it.currentCredentials.isNullOrEmpty().not().toVisibility()
            else -> View.GONE
        }
    } ?: run {
        visibility = View.GONE
    }
}

@BindingAdapter("credentialStatePrevious")
fun View.previousCredentilasVisibility(state: CredentialListState?) {
    state?.let {
        visibility = when (it) {
            is CredentialListState.Success -> it.previousCredentials.isNullOrEmpty().not().toVisibility()
            else -> View.GONE
        }
    } ?: run {
        visibility = View.GONE
    }
}
