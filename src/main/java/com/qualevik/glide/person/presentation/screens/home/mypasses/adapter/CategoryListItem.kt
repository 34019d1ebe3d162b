/*
 * Header row holding a category label; OTHER is the fallback name.
 */
package com.qualevik.glide.person.presentation.screens.home.mypasses.adapter

class CategoryListItem(val category: String) : MyLocationsListItem() {
    companion object {
        const val DEFAULT_CATEGORY = "OTHER"
    }
}
