/*
 * Opens the app's store listing, trying the market scheme first and falling back to the web URL.
 */
package com.qualevik.glide.person.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openPlayStore() {
    try {
        startActivity(getStoreIntent())
    } catch (e: ActivityNotFoundException) {
        startActivity(getStoreIntent(false))
    }
}

private fun Context.getStoreIntent(marketBuyAvailable: Boolean = true) =
    Intent(
        Intent.ACTION_VIEW,
        Uri.parse(
            (if (marketBuyAvailable) "market://details?id=" else "https://play.google.com/store/apps/details?id=") +
                    getStorePackageName()
        )
    )

private fun Context.getStorePackageName(): String {
    // In the dev flavor a trailing dot, if any, is dropped; other flavors use packageName
    // unchanged.
    return if (BuildInfo().isDevFlavor()) packageName.removeSuffix(".") else packageName
}
