/*
 * Carries the face check screen's launch options and packs them into a Parcel by hand. Because a
 * Parcel is read back in sequence, writeToParcel and createFromParcel must keep the same field
 * order and types.
 */
package com.qualevik.glide.person.presentation.screens.facechecker

import android.os.Parcel
import android.os.Parcelable

data class CheckFaceArgs(val allowUpload: Boolean = true,
                         val allowedCameras: AllowedCameras = AllowedCameras.BOTH,
                         val companionId: String? = null,
                         val isRegistration: Boolean = false,
                         val isCheckFace: Boolean = false): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Booleans are written as the ints 1 or 0, and the reader treats any non-zero value as
            // true.
            writeInt(if (allowUpload) 1 else 0)
            // The enum is stored by its name, so renaming a constant breaks the reading of parcels
            // written under the old name.
            writeString(allowedCameras.name)
            writeString(companionId)
            writeInt(if (isRegistration) 1 else 0)
            writeInt(if (isCheckFace) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckFaceArgs> {
        override fun createFromParcel(parcel: Parcel): CheckFaceArgs {
            return parcel.run {
                val allowUpload = readInt() != 0
                // valueOf throws IllegalArgumentException on an unknown name, and the !! throws if
                // the string read back is null.
                val allowCameras = AllowedCameras.valueOf(readString()!!)
                // A null companionId survives the round trip, because writeString and readString
                // both carry null.
                val companionId = readString()
                val isRegistration = readInt() != 0
                val isCheckFace = readInt() != 0
                CheckFaceArgs(allowUpload, allowCameras, companionId,isRegistration, isCheckFace)
            }
        }

        override fun newArray(size: Int): Array<CheckFaceArgs?> {
            return arrayOfNulls(size)
        }
    }
}
