/*
 * One entry of the JWT images claim, an image and its type.
 */
package com.qualevik.glide.person.presentation.utils.jwt

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimImage(
    val image: String,
    val imageType: String
)
