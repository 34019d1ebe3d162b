/*
 * Carries one nullable form name through Parcelable and through Moshi, whose adapter is
 * ParametersJsonAdapter.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Parameters of a web page issuance; captureForm names the form to capture, when there is one.
 */
@JsonClass(generateAdapter = true)
data class Parameters(
    val captureForm: String?
) : Parcelable {

    /**
     * Reads back the single string that writeToParcel wrote; a null captureForm is written and
     * read back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(captureForm)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters {
            return Parameters(parcel)
        }

        override fun newArray(size: Int): Array<Parameters?> {
            return arrayOfNulls(size)
        }
    }
}
