/*
 * Parcelable sealed outcome of a checkpoint scan, carried in a fragment argument bundle; Error
 * allows a null serviceId, while Success narrows it to non-null.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class CheckpointScanResult(open val serviceId: String?) : Parcelable {
    @Parcelize
    data class Error(
        override val serviceId: String?,
        val code: Int,
        val message: String
    ) : CheckpointScanResult(serviceId)
    @Parcelize
    data class Success(
        override val serviceId: String,
        val message: String
    ) : CheckpointScanResult(serviceId)
}
