/*
 * Holds a pass's display options as a mutable data class that can travel between Android
 * components in a Parcel. These options are status labels, QR flags, a note link, associated
 * services and a requirement header. writeToParcel writes each property in a fixed order, and
 * CREATOR rebuilds an instance by reading them back in that same order.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is a var with a default, so an instance can be built empty; showQR defaults to
 * true and the other two flags to false.
 */
data class PassOptionInfo(
    var statusActive: String? = null,
    var statusActionRequired: String? = null,
    var statusConfirmed: String? = null,
    var statusInvalid: String? = null,
    var showQR: Boolean = true,
    var customQR: Boolean = false,
    var minAndroidClientAppVersion: String? = null,
    var noteUrl: String? = null,
    var associatedServices: List<String>? = null,
    var userPassExpiration: Boolean = false,
    var passRequirementInfoHeader: String? = null
) : Parcelable
{
    override fun describeContents(): Int = 0

    // The write order must match the read order in createFromParcel, or every later field reads
    // the wrong slot.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusActive)
        parcel.writeString(statusActionRequired)
        parcel.writeString(statusConfirmed)
        parcel.writeString(statusInvalid)
        // Booleans are written as ints, 1 for true and 0 for false, and any nonzero value reads
        // back as true.
        parcel.writeInt(if (showQR) 1 else 0)
        parcel.writeInt(if (customQR) 1 else 0)
        parcel.writeString(minAndroidClientAppVersion)
        parcel.writeString(noteUrl)
        // A null list survives the round trip, since createStringArrayList returns null for a list
        // written as null.
        parcel.writeStringList(associatedServices)
        parcel.writeInt(if (userPassExpiration) 1 else 0)
        parcel.writeString(passRequirementInfoHeader)
    }

    companion object CREATOR : Parcelable.Creator<PassOptionInfo> {
        override fun createFromParcel(parcel: Parcel): PassOptionInfo {
            return PassOptionInfo(
                statusActive = parcel.readString(),
                statusActionRequired = parcel.readString(),
                statusConfirmed = parcel.readString(),
                statusInvalid = parcel.readString(),
                showQR = parcel.readInt() != 0,
                customQR = parcel.readInt() != 0,
                minAndroidClientAppVersion = parcel.readString(),
                noteUrl = parcel.readString(),
                associatedServices = parcel.createStringArrayList(),
                userPassExpiration = parcel.readInt() != 0,
                passRequirementInfoHeader = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PassOptionInfo?> = arrayOfNulls(size)
    }
}
