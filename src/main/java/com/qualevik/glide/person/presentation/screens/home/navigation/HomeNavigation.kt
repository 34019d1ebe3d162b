/*
 * Holds fixed sets of navigation destination ids that callers can test for membership to decide
 * how a destination is presented. An id may sit in several sets: dashboardFragment is in the
 * drawer, bottom navigation and help-button sets, and qrCodeScanFragment is in the drawer,
 * not-scrollable and no-toolbar sets.
 */
package com.qualevik.glide.person.presentation.screens.home.navigation

import com.qualevik.glide.person.R

object HomeNavigation {

    // Top Level Destinations
    val navigationDrawerDestinations = setOf(
        R.id.dashboardFragment,
        R.id.notificationListFragment,
        R.id.companionListFragment,
        R.id.myDocumentsListFragment,
        R.id.addNewFragment,
        R.id.qrCodeScanFragment,
        R.id.zendeskHelp,
        R.id.settingsFragment,
    )

    /**
     * Both ids here also appear in navigationDrawerDestinations.
     */
    val bottomNavigationDestinations = setOf(
        R.id.dashboardFragment,
        R.id.addNewFragment
    )

    val notScrollableDestinations = setOf(
        R.id.credentialPageFragment,
        R.id.webPageFragment2,
        R.id.scanQrCodeFragment,
        R.id.qrCodeScanFragment,
        R.id.dataDownloadFragment
    )

    val showHelpButton = setOf(
        R.id.dashboardFragment,
        R.id.principalPassFragment,
        R.id.myPassesFragment,
        R.id.myDocumentsListFragment,
        R.id.notificationListFragment,
        R.id.browsePassesFragment,
        R.id.credentialPageFragment,
    )

    val noToolbar = setOf(
        R.id.qrCodeScanFragment,
        R.id.msiFragment
    )

}
