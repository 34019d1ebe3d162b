/*
 * Models a web-page issuance entry that Moshi reads from JSON through a generated adapter and that
 * can travel through an Android Parcel. writeToParcel writes the fields in declaration order and
 * createFromParcel reads them back in the same order, so the two methods must change together.
 * Each nullable service is preceded by an int flag: 0 for absent, 1 for present.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebPageIssuance(
    val parameters: Parameters,
    val requestedAttributes: List<String>,
    val type: String,
    val url: String,
    val verificationService: FormService,
    val cancellationService: FormService?,
    val modificationService: FormService?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WebPageIssuance> {
        /**
         * Reads the fields in the order writeToParcel wrote them; the !! calls expect a non-null
         * list and strings, and an optional service is read only when its flag int is not 0.
         */
        override fun createFromParcel(source: Parcel): WebPageIssuance = WebPageIssuance(
            Parameters.CREATOR.createFromParcel(source),
            source.createStringArrayList()!!,
            source.readString()!!,
            source.readString()!!,
            FormService.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else FormService.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else FormService.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<WebPageIssuance?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        parameters.writeToParcel(dest, flags)
        dest.writeStringList(requestedAttributes)
        dest.writeString(type)
        dest.writeString(url)
        verificationService.writeToParcel(dest, flags)
        // A lone 0 tells createFromParcel to skip reading a FormService and yield null; after a 1,
        // the service's own fields follow.
        if (cancellationService == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            cancellationService.writeToParcel(dest, flags)
        }
        if (modificationService == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            modificationService.writeToParcel(dest, flags)
        }
    }
}
