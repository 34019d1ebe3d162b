/*
 * Link row data: a title string resource, an optional icon, and an action that receives this item
 * on click.
 */
package com.qualevik.glide.person.presentation.customview.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LinkCardListItem(
    @StringRes val itemTitleResource: Int,
    @DrawableRes val itemIconResource: Int? = null,
    val action: (LinkCardListItem) -> Unit
) : BaseCardListItem
