/*
 * Pairs each of two sizes with a dp value: BIG 250, SMALL 30.
 */
package com.qualevik.glide.person.utils

enum class ComposeImageSize constructor(
    val imageSizeDp: Int
) {
    BIG(250),
    SMALL(30)
}
