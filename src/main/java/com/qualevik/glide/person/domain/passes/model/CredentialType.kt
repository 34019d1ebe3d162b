/*
 * Carries a credential type record between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel and the Parcel constructor must handle the thirteen properties in
 * the same sequence, because a Parcel is read by position and holds no field names. The nested
 * CredentialProvider, WebPageIssuance and OptionInfo are written inline through their own
 * writeToParcel and read back through their CREATOR objects.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable

data class CredentialType(
    val credentialProvider: CredentialProvider,
    val description: String,
    val icon: String,
    val id: String,
    val webPageIssuance: WebPageIssuance,
    val lastUpdatedDtm: String,
    val createdDtm: String,
    val name: String,
    val status: String,
    val extendedName: String,
    val supportedServiceProviders: List<String>,
    val href: String,
    val optionInfo: OptionInfo
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each `readString()!!`
     * throws if it reads a null string, but writing these non-null properties never stores one.
     */
    constructor(parcel: Parcel) : this(
        CredentialProvider.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        WebPageIssuance.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        OptionInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        credentialProvider.writeToParcel(parcel, flags)
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(id)
        webPageIssuance.writeToParcel(parcel, flags)
        parcel.writeString(lastUpdatedDtm)
        parcel.writeString(createdDtm)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeString(extendedName)
        parcel.writeStringList(supportedServiceProviders)
        parcel.writeString(href)
        optionInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field when unparceling, for example
     * from an Intent extra.
     */
    companion object CREATOR : Parcelable.Creator<CredentialType> {
        override fun createFromParcel(parcel: Parcel): CredentialType {
            return CredentialType(parcel)
        }

        override fun newArray(size: Int): Array<CredentialType?> {
            return arrayOfNulls(size)
        }
    }
}
