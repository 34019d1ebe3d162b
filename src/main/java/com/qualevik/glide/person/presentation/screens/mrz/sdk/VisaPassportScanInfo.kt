/*
 * Holds identity-document fields with the document number and both dates required and the rest
 * nullable. It is Parcelable for passing in Android bundles and can be written out as JSON.
 */
package com.qualevik.glide.person.presentation.screens.mrz.sdk

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VisaPassportScanInfo(
    val documentNumber: String,
    val dateOfBirth: String,
    val dateOfExpiration: String,
    val firstName: String?,
    val lastName: String?,
    val nationality: String?,
    val issuingState: String?,
    val documentType: String?,
    var documentImage: String?,
    var gender: String?
) : Parcelable {

    fun toJsonString(): String {
        val moshi = Moshi.Builder().build()
        // Builds a new Moshi instance on every call and uses the adapter Moshi codegen generates
        // from the JsonClass annotation. The mutable documentImage and gender are written with
        // their current values.
        return VisaPassportScanInfoJsonAdapter(moshi).toJson(this)
    }
}
