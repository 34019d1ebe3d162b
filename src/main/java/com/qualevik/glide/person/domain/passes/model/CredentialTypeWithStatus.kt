/*
 * Pairs a CredentialType with a ValidationStatus so that both travel together in one Parcel. The
 * CredentialType is written inline with no type information, while the status goes through
 * writeParcelable, which records its class name so the reader can rebuild it.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable

import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus

data class CredentialTypeWithStatus(
    val credentialType: CredentialType,
    val validationStatus: ValidationStatus
) : Parcelable {
    constructor(parcel: Parcel) : this(
        CredentialType.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(CredentialTypeWithStatus::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        credentialType.writeToParcel(parcel, flags)
        parcel.writeParcelable(validationStatus, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CredentialTypeWithStatus> {
        override fun createFromParcel(parcel: Parcel): CredentialTypeWithStatus {
            return CredentialTypeWithStatus(parcel)
        }

        override fun newArray(size: Int): Array<CredentialTypeWithStatus?> {
            return arrayOfNulls(size)
        }
    }
}
