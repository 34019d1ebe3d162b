/*
 * Carries the fourteen values the credential page needs to build its web form URL and to choose
 * how returned credentials are stored, and moves them between screens as a Parcelable. A Parcel
 * holds values by position with no names, so writeToParcel and the CREATOR's createFromParcel must
 * handle the same fields in the same order, and any field added here must be added to both.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.os.Parcel
import android.os.Parcelable

/**
 * baseUrl, personId, credentialTypeHref and email are the required values, and every parameter
 * after email has a default, so callers may pass only the first five. Several fields are var;
 * whatever they hold when writeToParcel runs is what the receiving screen gets.
 */
data class CredentialPageArgs(
    val baseUrl: String,
    val formUrl: String?,
    val personId: String,
    var credentialTypeHref: String,
    val email: String,
    var extId: String? = null,
    var subject: String? = null,
    var currentCredentialId: String? = null,
    var submissionHref: String? = null,
    var companionId: String? = null,
    var correlationId: String? = null,
    var handleWebNavigation: Boolean = true,
    var isPrincipal: Boolean = false,
    var fsdReference: String? = null,
): Parcelable {
    /**
     * The same arguments under the names the user pass screen gives them. The page reads no
     * credential type pass id, prefetch flag or flight block segment, so those are not kept.
     */
    constructor(
        url: String,
        captureForm: String?,
        userId: String,
        parentCredentialTypeUrl: String,
        emailAddress: String,
        correlationId: String?,
        credentialIdToSubscribeTo: String?,
        submissionHref: String?,
        subjectId: String?,
        credentialTypePassId: String?,
        prefetchUserNotes: Boolean,
        prefetchUserCV: Boolean,
        targetFlightBlockSegment: String?,
    ) : this(
        baseUrl = url,
        formUrl = captureForm,
        personId = userId,
        credentialTypeHref = parentCredentialTypeUrl,
        email = emailAddress,
        subject = subjectId,
        currentCredentialId = credentialIdToSubscribeTo,
        submissionHref = submissionHref,
        correlationId = correlationId,
    )

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CredentialPageArgs> =
            object : Parcelable.Creator<CredentialPageArgs> {
                // Reads the fourteen values in primary-constructor order, matching writeToParcel.
                // The four required strings are asserted with !!, so a parcel that wrote null in
                // one of those positions throws NullPointerException here.
                override fun createFromParcel(parcel: Parcel) = CredentialPageArgs(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<CredentialPageArgs>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(baseUrl)
            writeString(formUrl)
            writeString(personId)
            writeString(credentialTypeHref)
            writeString(email)
            writeString(extId)
            writeString(subject)
            writeString(currentCredentialId)
            writeString(submissionHref)
            writeString(companionId)
            writeString(correlationId)
            // Booleans travel as 1 or 0 and are read back as readInt() != 0, so true round-trips
            // as 1 and false as 0.
            writeInt(if (handleWebNavigation) 1 else 0)
            writeInt(if (isPrincipal) 1 else 0)
            writeString(fsdReference)
        }
    }
}
