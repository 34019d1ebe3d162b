/*
 * Holds the timing, frame count, document kind and outcome of one MRZ scan. It travels as JSON
 * through MRZAnalyticsJsonAdapter, or between Android components as a Parcel. writeToParcel and
 * CREATOR must keep the same field order: one long, then three ints. Each Boolean is stored as 1
 * or 0 and read back as true when nonzero.
 */
package com.qualevik.glide.person.presentation.screens.mrz.sdk

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

/**
 * Contains some basic analytics from the MRZ scan
 * Scan time, number of frames processed, whether a passport was scanned and if scan was successful.
 */
@JsonClass(generateAdapter = true)
internal data class MRZAnalytics(
    val scanTime: Long = 0,
    val frames: Int = 0,
    val isPassport: Boolean = true,
    val isSuccessful: Boolean = true
):Parcelable{
    fun toJsonString(): String {
        // A new Moshi is built on every call. The adapter uses it only to look up its primitive
        // adapters.
        val moshi = Moshi.Builder().build()
        return MRZAnalyticsJsonAdapter(moshi).toJson(this)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.scanTime)
        parcel.writeInt(this.frames)
        parcel.writeInt(if (this.isPassport) 1 else 0)
        parcel.writeInt(if (this.isSuccessful) 1 else 0)
    }

    public companion object CREATOR : Parcelable.Creator<MRZAnalytics> {
        override fun createFromParcel(parcel: Parcel): MRZAnalytics {
            return MRZAnalytics(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MRZAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
