/*
 * Parcelable holder for an icon, a title and a subtitle, with an optional description and
 * instructions, passed as a navigation argument.
 */
package com.qualevik.glide.person.presentation.screens.home.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionalInfoData(
    val iconBase64: String,
    val title: String,
    val subtitle: String,
    val description: String? = null,
    val instructions: String? = null,
) : Parcelable
