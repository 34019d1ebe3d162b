/*
 * Holds one pass's descriptive data and flattens it into an Android Parcel by hand. writeToParcel
 * emits fields in a fixed sequence, and CREATOR.createFromParcel reads them back in that same
 * sequence, because a Parcel stores only values, not field names. Nested CredentialPolicy,
 * ServiceProvider and PassOptionInfo values are written inline through their own writeToParcel and
 * read back through their creators, so their layouts are part of this one. Adding, removing or
 * reordering a field means changing both methods together.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Pass(
        val credentialPolicy: CredentialPolicy?,
        val createdDtm: String,
        val description: String,
        val icon: String,
        val id: String,
        val identityPolicy: String,
        val lastUpdatedDtm: String,
        val category: String?,
        val name: String,
        val serviceProvider: ServiceProvider,
        val status: String,
        val extendedName: String,
        val instructions: String?,
        val optionInfo: PassOptionInfo,
        var whenIsAddedTimestamp: String?,
        var activityCounter: Int = 0,
        var isFLightInterline:Boolean = false,
        var isTokenizedIdentity: Boolean = false
 ): Parcelable {

    /**
     * Naming the companion CREATOR gives Pass the static CREATOR field that Parcel looks up when
     * unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<Pass> {
        override fun createFromParcel(parcel: Parcel): Pass {
            // Arguments are read in constructor order, which matches writeToParcel; the !! reads
            // throw if a string written as null comes back for a non-null field.
            return Pass(
                    // a leading 0 marks an absent credential policy
                    parcel.readInt().let { flag ->
                        if(flag == 0) null else CredentialPolicy.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcelableCreator<ServiceProvider>().createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    PassOptionInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Pass?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0 or 1 marker tells the reader whether a CredentialPolicy payload follows, since a
        // null object cannot be written inline.
        if(credentialPolicy == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            credentialPolicy.writeToParcel(parcel, flags)
        }
        parcel.writeString(createdDtm)
        parcel.writeString(description)
        parcel.writeString(icon)
        parcel.writeString(id)
        parcel.writeString(identityPolicy)
        parcel.writeString(lastUpdatedDtm)
        parcel.writeString(category)
        parcel.writeString(name)
        // ServiceProvider and PassOptionInfo write their fields straight into this parcel, so any
        // change to their own order shifts every field after them.
        serviceProvider.writeToParcel(parcel, flags)
        parcel.writeString(status)
        parcel.writeString(extendedName)
        parcel.writeString(instructions)
        optionInfo.writeToParcel(parcel, flags)
        parcel.writeString(whenIsAddedTimestamp)
        parcel.writeInt(activityCounter)
        // Booleans travel as ints; the reader treats any nonzero value as true.
        parcel.writeInt(if (isFLightInterline) 1 else 0)
        parcel.writeInt(if (isTokenizedIdentity) 1 else 0)
    }
}
