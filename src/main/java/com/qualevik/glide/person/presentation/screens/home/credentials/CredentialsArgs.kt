/*
 * Carries the credentials screen parameters as a Parcelable; @Parcelize builds the parcel code
 * from the constructor properties.
 */
package com.qualevik.glide.person.presentation.screens.home.credentials

import android.os.Parcelable
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.StatusTextInfo
import kotlinx.android.parcel.Parcelize

/**
 * The var fields can be changed after creation, and optional fields default to null or false.
 */
@Parcelize
data class CredentialsArgs(
    val baseUrl: String,
    val formUrl: String?,
    val personId: String,
    val email: String,
    var credentialType: CredentialType,
    var extId: String? = null,
    var currentJwt: String? = null,
    var subject: String? = null,
    var submissionHref: String? = null,
    var optionInfo: StatusTextInfo,
    var companionId: String? = null,
    var correlationId: String? = null,
    var handleWebNavigation: Boolean = false,
    var isPrincipal: Boolean = false,
) : Parcelable
