/*
 * A spacer row whose height in dp, 16 by default, DividerItemHolder applies.
 */
package com.qualevik.glide.person.presentation.screens.home.account.adapter

class AccountDivider(
    val marginDp: Int = 16
) : BaseAccountItem {
    override val type: AccountItemType = AccountItemType.DIVIDER

}
