/*
 * Marker type shared by every kind of card list item.
 */
package com.qualevik.glide.person.presentation.customview.list

interface BaseCardListItem {
}
