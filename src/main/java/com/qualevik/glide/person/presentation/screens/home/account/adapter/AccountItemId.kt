/*
 * Identifiers for three account actions: editing the username, downloading data, and deleting the
 * user.
 */
package com.qualevik.glide.person.presentation.screens.home.account.adapter

enum class AccountItemId {
    EDIT_USERNAME,

    DOWNLOAD_DATA,

    DELETE_USER
}
