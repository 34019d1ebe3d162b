/*
 * Maps one page of checkpoint types: the items in content, plus page number and size, element and
 * page totals, sort, pageable, and the empty, first and last flags.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCheckpointTypesResponseRaw(
    val content: List<CheckPointTypeRaw>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val pageable: Pageable,
    val size: Int,
    val sort: Sort,
    val totalElements: Int,
    val totalPages: Int
)
