/*
 * Fixed sets of settings-menu links. Support pages have no icons and contact pages each have their
 * own icon. Every entry pairs a label resource with the URL to open.
 */
package com.qualevik.glide.person.presentation.screens.home.settings

import com.qualevik.glide.person.R

object SettingsNavigation {
    /**
     * setOf keeps insertion order, so menus built from these sets list the links as written here.
     * Two identical Link values would collapse into one entry.
     */
    val supportDestinations = setOf(
        Link(
            textResource = R.string.menu_item_about_verifly,
            linkURL = "https://app.example/#/"
        ),
        Link(
            textResource = R.string.menu_item_our_terms_of_use,
            linkURL = "https://app.example/#//terms"
        ),
        Link(
            textResource = R.string.menu_item_our_privacy_policy,
            linkURL = "https://app.example/#//privacy"
        )
    )

    /**
     * These entries each carry an icon drawable, unlike the support links.
     */
    val contactDestinations = setOf(
        Link(
            textResource = R.string.menu_item_help_center,
            linkURL = "https://support.app.example/hc/en-us",
            iconResource = R.drawable.ic_help_square

        ),
        Link(
            textResource = R.string.menu_item_get_in_touch,
            linkURL = "https://support.app.example/hc/en-us/requests/new",
            iconResource = R.drawable.ic_mail

        )
    )
}
