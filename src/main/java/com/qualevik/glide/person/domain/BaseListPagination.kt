package com.qualevik.glide.person.domain

import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class, so renaming a property changes its JSON key.
 */
@JsonClass(generateAdapter = true)
data class BaseListPagination<T>(
    val list: List<T>,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    //현재 페이지에 나오는 요소들의 개수
    val numberOfElements: Int,
    //한페이지당 보여지는 요소들의 개수
    val size: Int,
    //전체 요소들의 개수
    val totalElements: Int,
    val totalPages: Int
)
