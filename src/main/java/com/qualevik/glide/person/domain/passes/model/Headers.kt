/*
 * Lets an empty value travel through Parcelable and be read from JSON by Moshi.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * The headers of a form service. It carries no values, so it writes nothing to a parcel.
 */
@JsonClass(generateAdapter = true)
class Headers() : Parcelable {

    /**
     * Reads nothing from the parcel, which matches writeToParcel writing nothing. A new field must
     * be added to both, in the same order.
     */
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Headers> {
        override fun createFromParcel(parcel: Parcel): Headers {
            return Headers(parcel)
        }

        override fun newArray(size: Int): Array<Headers?> {
            return arrayOfNulls(size)
        }
    }
}
