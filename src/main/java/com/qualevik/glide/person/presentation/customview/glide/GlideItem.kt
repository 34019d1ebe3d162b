/*
 * Parcelable display data for one item: an optional base64 image, a title, a subtitle, and a
 * validation status that defaults to null.
 */
package com.qualevik.glide.person.presentation.customview.glide

import android.os.Parcelable
import com.qualevik.glide.person.presentation.utils.jwt.ValidationStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class GlideItem(
    val imageBase64: String?,
    val title: String,
    val subtitle: String,
    val status: ValidationStatus? = null
) : Parcelable
