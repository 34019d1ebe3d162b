/*
 * Sealed row type; its constants are the adapter's view-type codes.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses.adapter

sealed class MyLocationsListItem {

    companion object {
        const val PASS_LIST_ITEM = 0
        const val CATEGORY_LIST_ITEM = 1
    }
}
