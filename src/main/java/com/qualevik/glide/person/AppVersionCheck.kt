/*
 * Compares the installed version name with a minimum after converting both with toVersionNumber;
 * the plain function reads the version through the application instance, and the Activity one can
 * also offer an update dialog.
 */
package com.qualevik.glide.person

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import com.qualevik.glide.person.presentation.base.DialogFactory
import com.qualevik.glide.person.utils.extensions.toVersionNumber
import com.qualevik.glide.person.utils.openPlayStore

/**
 * The installed version name; "0.0.0" when the package has none.
 */
private fun Context.appVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName ?: "0.0.0"

/**
 * True when the installed app is at least minVersion (compared as toVersionNumber does).
 */
fun checkMinimumVersion(minVersion: String): Boolean =
    GlidePersonApplication.app.appVersionName().toVersionNumber() >= minVersion.toVersionNumber()

/**
 * True when the installed app is at least minVersion. Otherwise, with isAsk, a dialog offers the
 * update (appUpdateTextResId) with a store button and a textActionResId button that only closes it.
 */
fun Activity.checkMinimumVersion(
    minVersion: String,
    isAsk: Boolean = false,
    @StringRes appUpdateTextResId: Int = R.string.update_app_text,
    @StringRes textActionResId: Int = R.string.action_cancel
): Boolean {
    // Compared the same way as in the plain checkMinimumVersion, with this activity as the
    // context.
    if (appVersionName().toVersionNumber() >= minVersion.toVersionNumber()) return true
    if (isAsk) {
        // The dialog is only shown; this function returns false at once, whatever the user picks
        // later.
        DialogFactory.showDialog(this) {
            message(appUpdateTextResId)
            positiveButton(R.string.action_update) { openPlayStore() }
            negativeButton(textActionResId)
        }
    }
    return false
}
