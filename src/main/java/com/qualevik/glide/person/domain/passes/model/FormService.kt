/*
 * Holds a form service's connection settings: timeouts, proxy port, content type, headers and URL.
 * Moshi generates a JSON adapter for it from the annotation, and it can be passed through a
 * Parcel. The extension at the end builds it from the network-layer FormServiceRaw. Reads and
 * writes must keep the same order of ints, strings and the nested Headers, since a Parcel is read
 * by position.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.qualevik.glide.person.data.network.api.passApi.model.FormServiceRaw
import com.qualevik.glide.person.data.network.api.passApi.model.toDomain

@JsonClass(generateAdapter = true)
data class FormService(
    val connectTimeout: Int,
    val contentType: String,
    val headers: Headers,
    val proxyPort: Int,
    val readTimeout: Int,
    val url: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        Headers.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(connectTimeout)
        parcel.writeString(contentType)
        headers.writeToParcel(parcel, flags)
        parcel.writeInt(proxyPort)
        parcel.writeInt(readTimeout)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormService> {
        override fun createFromParcel(parcel: Parcel): FormService {
            return FormService(parcel)
        }

        override fun newArray(size: Int): Array<FormService?> {
            return arrayOfNulls(size)
        }
    }
}

fun FormServiceRaw.toDomain(): FormService {
    return FormService(connectTimeout, contentType, headers.toDomain(), proxyPort, readTimeout, url)
}
