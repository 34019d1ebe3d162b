/*
 * Switch row data: title, text, initial checked state and a toggle callback.
 */
package com.qualevik.glide.person.presentation.customview.list

data class SwitchCardListItem(
    val title: String,
    val text: String,
    val isChecked: Boolean,
    val action: (Boolean) -> Unit
) : BaseCardListItem
