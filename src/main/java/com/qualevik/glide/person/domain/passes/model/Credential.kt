/*
 * Holds one credential with its signed token in jwt. It is Moshi-serializable through a generated
 * adapter, and Parcelable so it can be passed between Android components.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * index has no default, so it must be passed, though it may be null. The other var fields default
 * to false or null and can be changed after construction.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Credential(

    val correlationId: String,
    val credentialProviderId: String,
    val credentialProviderName: String,
    val credentialTypeId: String,
    val credentialTypeName: String,
    val href: String,
    val id: String,
    val extId: String?,
    val jwt: String,
    val statusCheckCount: Int,

    var index: Int?,
    var isLongLivedCredential: Boolean = false,
    var cid: String? = null,
    var eid: String? = null,
    var cat: String? = null,
    var subCat: String? = null,
    var dateAdded: LocalDateTime? = null,
    var lastUpdateDate: LocalDateTime? = null

) : Parcelable
