/*
 * Person request body: the names are required, email is optional, and status is ACTIVE unless
 * another value is given.
 */
package com.qualevik.glide.person.data.network.api.passApi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonBody(
    val email: String? = null,
    val lastName: String,
    val firstName: String,
    val status: String? = "ACTIVE"
)
