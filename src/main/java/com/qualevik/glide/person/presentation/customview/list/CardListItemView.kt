/*
 * Data for one card row: a string resource title, an optional drawable icon, and a click action
 * that receives the row itself.
 */
package com.qualevik.glide.person.presentation.customview.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class CardListItemView(
    @StringRes val itemTitleResource: Int,
    @DrawableRes val itemIconResource: Int? = null,
    val action: (cardListItemView: CardListItemView) -> Unit,
)
