/*
 * A Parcelable value type of eight required strings, all val; Parcelize generates the parcel
 * reading and writing from the constructor.
 */
package com.qualevik.glide.person.domain.passes.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceProvider(
    val createdDtm: String,
    val description: String,
    val icon: String,
    val id: String,
    val lastUpdatedDtm: String,
    val name: String,
    val status: String,
    val href: String
) : Parcelable
