/*
 * The row kinds. Each ordinal serves as the adapter's view type, so the order of the entries
 * matters.
 */
package com.qualevik.glide.person.presentation.screens.home.account.adapter

enum class AccountItemType {
    SECTION,
    ITEM,
    DIVIDER
}
