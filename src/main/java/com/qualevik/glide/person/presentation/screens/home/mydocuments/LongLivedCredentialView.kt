/*
 * Display model of a long-lived credential that implements Parcelable by hand, writing and reading
 * its fields in a fixed order so it can be passed through an Intent or Bundle.
 */
package com.qualevik.glide.person.presentation.screens.home.mydocuments

import android.os.Parcel
import android.os.Parcelable

data class LongLivedCredentialView(
    val id: String,
    val title: String,
    val subTitle: String,
    val bodyText: String,
    val images: List<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, id, title, subTitle, bodyText, then images, must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(subTitle)
        out.writeString(bodyText)
        out.writeStringList(images)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LongLivedCredentialView> {
            // Each read follows the write order, and the non-null assertions rely on writeToParcel
            // having stored non-null values.
            override fun createFromParcel(source: Parcel) = LongLivedCredentialView(
                id = source.readString()!!,
                title = source.readString()!!,
                subTitle = source.readString()!!,
                bodyText = source.readString()!!,
                images = source.createStringArrayList()!!,
            )

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<LongLivedCredentialView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
