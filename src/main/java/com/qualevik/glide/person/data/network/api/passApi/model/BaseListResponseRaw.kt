package com.qualevik.glide.person.data.network.api.passApi.model

import com.squareup.moshi.JsonClass

/**
 * Generic paged list envelope; content is required, while pageable and sort may be null.
 */
@JsonClass(generateAdapter = true)
data class BaseListResponseRaw<T>(
    val content: List<T>,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val pageable: Pageable?,
    val size: Int,
    val sort: Sort?,
    val totalElements: Int,
    val totalPages: Int
)
