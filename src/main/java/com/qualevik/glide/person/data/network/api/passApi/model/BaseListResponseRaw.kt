/*
 * Raw paged list response and its mapping to the domain BaseListPagination.
 */
package com.qualevik.glide.person.data.network.api.passApi.model

import com.qualevik.glide.person.domain.BaseListPagination
import com.squareup.moshi.JsonClass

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

/**
 * The mapper converts the whole content list at once. The other scalar fields are passed on in
 * order, while pageable and sort are dropped.
 */
fun <T, D> BaseListResponseRaw<T>.toDomain(mapper: (List<T>) -> List<D>): BaseListPagination<D> {
    return BaseListPagination(
        mapper(this.content),
        this.first,
        this.last,
        this.number,
        this.numberOfElements,
        this.size,
        this.totalElements,
        this.totalPages
    )
}
