/*
 * Holds one raw credential record that Moshi can decode from JSON and Android can pass between
 * components in a Parcel. writeToParcel and createFromParcel must keep the same field order: nine
 * strings, the check count, then a presence flag followed by the index only when it is set.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Raw credential record.
 *
 * @property correlationId Correlation ID - unique ID of the request
 * @property href Reference
 * @property jwt encoded credential
 * @property statusCheckCount Number of times status has been checked
 */
@JsonClass(generateAdapter = true)
data class CredentialRaw(
    val correlationId: String,
    val credentialProviderId: String,
    val credentialProviderName: String,
    val credentialTypeId: String,
    val credentialTypeName: String,
    val href: String,
    val id: String,
    val extId: String?,
    val jwt: String?,
    val statusCheckCount: Int,
    var index: Int?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(correlationId)
        parcel.writeString(credentialProviderId)
        parcel.writeString(credentialProviderName)
        parcel.writeString(credentialTypeId)
        parcel.writeString(credentialTypeName)
        parcel.writeString(href)
        parcel.writeString(id)
        parcel.writeString(extId)
        parcel.writeString(jwt)
        parcel.writeInt(statusCheckCount)
        // A leading 1 or 0 marks whether an index follows, because writeInt cannot carry null; for
        // example, index 3 writes 1 then 3, and a null index writes just 0.
        if (index != null) {
            parcel.writeInt(1)
            parcel.writeInt(index!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CredentialRaw> {
        override fun createFromParcel(parcel: Parcel): CredentialRaw {
            // Reads the fields back in write order. The first seven strings are asserted non-null,
            // so a Parcel holding null in any of them throws, while extId and jwt stay nullable.
            return CredentialRaw(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt().run { if (this == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<CredentialRaw?> {
            return arrayOfNulls(size)
        }
    }
}
