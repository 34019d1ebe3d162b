/*
 * Carries the face-capture screen's four settings across a Parcel. writeToParcel writes them as
 * three ints and a string, and CREATOR reads them back in the same order, so the two must stay in
 * step.
 */
package com.qualevik.glide.person.presentation.screens.registration.face.face

import android.os.Parcel
import android.os.Parcelable

import com.qualevik.glide.person.presentation.screens.facechecker.AllowedCameras

data class CaptureFaceArgs(
    val fidoRegistrationEnabled: Boolean,
    val allowedCameras: AllowedCameras,
    val isCompanion: Boolean = false,
    val isCheckFace: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (fidoRegistrationEnabled) 1 else 0)
        // The enum is stored by its name, so renaming or removing an AllowedCameras constant makes
        // valueOf throw for a parcel holding the old name.
        out.writeString(allowedCameras.name)
        out.writeInt(if (isCompanion) 1 else 0)
        out.writeInt(if (isCheckFace) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaptureFaceArgs> =
            object : Parcelable.Creator<CaptureFaceArgs> {
                override fun newArray(size: Int): Array<CaptureFaceArgs?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): CaptureFaceArgs {
                    // Any nonzero int reads as true, which matches the 1 or 0 written for each
                    // flag.
                    val fidoRegistrationEnabled = parcel.readInt() != 0
                    // The non-null assertion relies on writeToParcel always writing a name in this
                    // position.
                    val allowedCameras = AllowedCameras.valueOf(parcel.readString()!!)
                    val isCompanion = parcel.readInt() != 0
                    val isCheckFace = parcel.readInt() != 0
                    return CaptureFaceArgs(
                        fidoRegistrationEnabled = fidoRegistrationEnabled,
                        allowedCameras = allowedCameras,
                        isCompanion = isCompanion,
                        isCheckFace = isCheckFace
                    )
                }
            }
    }
}
