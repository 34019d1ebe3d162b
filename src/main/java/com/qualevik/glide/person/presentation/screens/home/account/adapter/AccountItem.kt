/*
 * Defines the fixed menu rows as subclasses of a sealed base that holds the title, the description
 * texts and the flags AccountItemHolder renders. Each subclass fills these values from string
 * resources or from its constructor values. All of them report type ITEM, so the adapter binds
 * them with AccountItemHolder.
 */
package com.qualevik.glide.person.presentation.screens.home.account.adapter

import com.qualevik.glide.person.R
import com.qualevik.glide.person.Resources

sealed class AccountItem(
    val title: String,
    val description: String,
    val additionalDescription: String? = null,
    val isClickable: Boolean = true,
    val isImportant: Boolean = false
) : BaseAccountItem {

    override val type: AccountItemType = AccountItemType.ITEM

    /**
     * A read-only row: the email itself is the description and the row cannot be clicked.
     */
    data class EmailItem(
        val email: String
    ) : AccountItem(
        title = Resources.getString(R.string.fragment_account_item_email_title),
        description = email,
        isClickable = false
    )


    /**
     * As a data class, equality depends only on editTitle and editDescription.
     */
    data class EditPersonalDetails(
        val editTitle: String,
        val editDescription: String
    ) : AccountItem(
        title = editTitle,
        description = editDescription
    )

    /**
     * Equality depends only on email, because the texts are fixed resource strings.
     */
    data class DownloadAllData(
        val email: String
    ) : AccountItem(
        title = Resources.getString(R.string.account_menu_header_data_handling),
        description = Resources.getString(R.string.content_settings_profile_data_handling_description),
        additionalDescription = Resources.getString(R.string.fragment_account_item_download_description),
    )

    /**
     * A single object, so its strings are resolved once, when it is first accessed; isImportant
     * makes its text red.
     */
    object DeleteAccount : AccountItem(
        title = Resources.getString(R.string.fragment_account_item_delete_title),
        description = Resources.getString(R.string.fragment_account_item_delete_description),
        isClickable = false,
        isImportant = true
    )
}
