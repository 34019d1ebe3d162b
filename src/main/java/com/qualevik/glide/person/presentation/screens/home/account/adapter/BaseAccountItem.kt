/*
 * The common contract that lets the adapter choose a holder from each item's type.
 */
package com.qualevik.glide.person.presentation.screens.home.account.adapter

interface BaseAccountItem {
    val type: AccountItemType
}
