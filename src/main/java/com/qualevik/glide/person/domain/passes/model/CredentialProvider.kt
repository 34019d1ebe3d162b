package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * @property description Description of the credential provider
 * @property icon Icon for this credential provider
 * @property id Credential Provider ID
 * @property issuer The name of the credential issuer.
 * @property lastUpdatedDtm Last updated date/time
 * @property name name of the credential provider
 * @property status Status of the credential Provider
 */
data class CredentialProvider(
    val description: String,
    val icon: String,
    val id: String,
    val issuer: String,
    val lastUpdatedDtm: String,
    val name: String,
    val status: String,
) : Parcelable {

    /**
     * Each write must line up one-to-one with the reads in createFromParcel. Reordering, adding or
     * removing a field on only one side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(id)
        parcel.writeString(issuer)
        parcel.writeString(lastUpdatedDtm)
        parcel.writeString(name)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CredentialProvider> {
        override fun createFromParcel(parcel: Parcel): CredentialProvider {
            // Reads must follow the writeToParcel order. The non-null assertions hold only because
            // every field is non-null when written; a null here throws NullPointerException.
            return CredentialProvider(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CredentialProvider?> {
            return arrayOfNulls(size)
        }
    }
}
