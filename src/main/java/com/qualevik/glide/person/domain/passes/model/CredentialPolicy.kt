package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @property credentialTypes  The list of credentials that can be used to access the feature/service
 * @property credentialTypesWithNote   The list of credentials that can be used to access the feature/service and an associated note
 * @property userCredentialType The credential type requested for this service or feature.
 * @property principalCredentialType The principal used to access the feature.
 */
data class CredentialPolicy(
    val credentialTypes: List<String>?,
    val credentialTypesWithNote: List<String>?,
    val userCredentialType: String?,
    val principalCredentialType: String?,
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel exactly. Null lists and
     * strings survive the round trip, because createStringArrayList returns null for a list
     * written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(credentialTypes)
        parcel.writeStringList(credentialTypesWithNote)
        parcel.writeString(userCredentialType)
        parcel.writeString(principalCredentialType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it as the static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<CredentialPolicy> {
        override fun createFromParcel(parcel: Parcel): CredentialPolicy {
            return CredentialPolicy(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CredentialPolicy?> {
            return arrayOfNulls(size)
        }
    }
}
