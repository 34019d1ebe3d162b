/*
 * Carries a section heading's title, tagged SECTION for the account list.
 */
package com.qualevik.glide.person.presentation.screens.home.account.adapter

class SectionAccountItem(
    val title: String,
) : BaseAccountItem {
    override val type = AccountItemType.SECTION
}
