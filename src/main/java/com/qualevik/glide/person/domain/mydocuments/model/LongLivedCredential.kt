/*
 * Long-lived credential that can be written into and restored from an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.qualevik.glide.person.domain.mydocuments.model

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDateTime

data class LongLivedCredential(
    val id: String,
    val title: String,
    val subTitle: String,
    val bodyText: String,
    val images: List<String>,
    val dateAdded: LocalDateTime?
) : Parcelable {
    /**
     * Returning 0 means no special objects, such as file descriptors, are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(subTitle)
            writeString(bodyText)
            writeStringList(images)
            // Written as Serializable so a null date survives the round trip.
            writeSerializable(dateAdded)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LongLivedCredential> {
            // Reads fields in write order; any !! throws if the parcel holds null where a value is
            // required.
            override fun createFromParcel(parcel: Parcel): LongLivedCredential {
                return LongLivedCredential(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    subTitle = parcel.readString()!!,
                    bodyText = parcel.readString()!!,
                    images = parcel.createStringArrayList()!!,
                    dateAdded = parcel.readSerializable() as LocalDateTime?,
                )
            }

            override fun newArray(size: Int): Array<LongLivedCredential?> {
                return arrayOfNulls(size)
            }
        }
    }
}
