/*
 * A Parcelable holder of six nullable, mutable status and action texts; the two action texts
 * default to null when omitted.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatusTextInfo(
    var statusActionRequired: String?,
    var statusConfirmed: String?,
    var statusInvalid: String?,
    var statusActive: String?,
    var actionModifyText: String? = null,
    var actionCancelText: String? = null
) : Parcelable
