/*
 * Holds seventeen optional strings and parcels them, so the value can be passed between Android
 * components. writeToParcel writes every field as a string in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order. The two lists must stay aligned,
 * because a Parcel carries no field names. All fields are mutable and default to null, so a value
 * can be built empty and filled in afterwards.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Texts a credential type may override (button labels, status texts, headings). A null field
 * means the app shows its own default text.
 */
data class OptionInfo(
    var newButtonText: String? = null,
    var statusActionRequired: String? = null,
    var statusConfirmed: String? = null,
    var statusInvalid: String? = null,
    var statusActive: String? = null,
    var submissionHref: String? = null,
    var defaultLabel: String? = null,
    var viewPassesButtonText: String? = null,
    var managePassesButtonText: String? = null,
    var newCredentialText: String? = null,
    var actionButtonText: String? = null,
    var hidePreviousPassesButtonText: String? = null,
    var viewPreviousPassesButtonText: String? = null,
    var subHeading: String? = null,
    var actionModifyText: String? = null,
    var actionCancelText: String? = null,
    var banner: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * writeString accepts null and readString returns it as null, so an unset field survives a
     * round trip unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newButtonText)
        parcel.writeString(statusActionRequired)
        parcel.writeString(statusConfirmed)
        parcel.writeString(statusInvalid)
        parcel.writeString(statusActive)
        parcel.writeString(submissionHref)
        parcel.writeString(defaultLabel)
        parcel.writeString(viewPassesButtonText)
        parcel.writeString(managePassesButtonText)
        parcel.writeString(newCredentialText)
        parcel.writeString(actionButtonText)
        parcel.writeString(hidePreviousPassesButtonText)
        parcel.writeString(viewPreviousPassesButtonText)
        parcel.writeString(subHeading)
        parcel.writeString(actionModifyText)
        parcel.writeString(actionCancelText)
        parcel.writeString(banner)
    }

    companion object CREATOR : Parcelable.Creator<OptionInfo> {
        override fun createFromParcel(parcel: Parcel): OptionInfo {
            // Named arguments tie each read to its field, but the values still come off the parcel
            // in call order. Swapping two lines here, or two writes above, would move one text
            // into another field; for example, statusConfirmed would end up in statusActive.
            return OptionInfo(
                newButtonText = parcel.readString(),
                statusActionRequired = parcel.readString(),
                statusConfirmed = parcel.readString(),
                statusInvalid = parcel.readString(),
                statusActive = parcel.readString(),
                submissionHref = parcel.readString(),
                defaultLabel = parcel.readString(),
                viewPassesButtonText = parcel.readString(),
                managePassesButtonText = parcel.readString(),
                newCredentialText = parcel.readString(),
                actionButtonText = parcel.readString(),
                hidePreviousPassesButtonText = parcel.readString(),
                viewPreviousPassesButtonText = parcel.readString(),
                subHeading = parcel.readString(),
                actionModifyText = parcel.readString(),
                actionCancelText = parcel.readString(),
                banner = parcel.readString()
            )
        }

        /**
         * Used when an array of these is read from a parcel; every slot starts as null.
         */
        override fun newArray(size: Int): Array<OptionInfo?> = arrayOfNulls(size)
    }
}
