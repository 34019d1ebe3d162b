/*
 * Carries an invitation message, its service URLs and an optional terms link, and implements
 * Parcelable by hand; createFromParcel must read in exactly the order writeToParcel writes.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable

data class PassInvitation(
        val messageId:String,
        val subject:String,
        val sourceName:String,
        val serviceUrls:List<String>,
        val termsUrl: String?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        parcel.writeString(subject)
        parcel.writeString(sourceName)
        // Written as a string list and read back with createStringArrayList, so the rebuilt list
        // is an ArrayList.
        parcel.writeStringList(serviceUrls)
        parcel.writeString(termsUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassInvitation> {
        override fun createFromParcel(parcel: Parcel): PassInvitation {
            // Only termsUrl may be null; the other string reads are asserted with !!.
            return PassInvitation(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<PassInvitation?> {
            return arrayOfNulls(size)
        }
    }
}
