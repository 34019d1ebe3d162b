/*
 * Decides whether to show a tutorial page after an app update, and opens it. The last version the
 * tutorial was shown for is kept in private shared preferences. shouldShowTutorial compares the
 * given version with that stored value. showTutorial opens a web view on a tutorial URL built from
 * the version, user type and base URL, then stores the version. Call shouldShowTutorial before
 * showTutorial, because showTutorial overwrites the stored value.
 */
package com.qualevik.glide.person.presentation.utils

import android.content.Context
import com.qualevik.glide.person.data.network.BaseUrlProvider
import com.qualevik.glide.person.presentation.screens.webview.WebViewActivity
import com.qualevik.glide.person.utils.TutorialUrl
import com.qualevik.glide.person.utils.extensions.toVersionNumber
import timber.log.Timber

object AppVersionUtils {
    private const val SHARED_PREF_APP_VERSION = "SHARED_PREF_APP_VERSION"
    private const val PREVIOUS_APP_VERSION = "PREVIOUS_APP_VERSION"

    private fun getPreviousVersion(context: Context): String {
        return context.getSharedPreferences(SHARED_PREF_APP_VERSION, Context.MODE_PRIVATE).run {
            // With nothing stored this returns "1.0.0", so on a fresh install any version whose
            // number is above that of 1.0.0 makes shouldShowTutorial return true.
            getString(PREVIOUS_APP_VERSION, "1.0.0")
        }!!
    }

    private fun updatePreviousAppVersion(context: Context, newVersion: String) {
        Timber.d("AppVersionUtils: updatePreviousAppVersion $newVersion")
        context.getSharedPreferences(SHARED_PREF_APP_VERSION, Context.MODE_PRIVATE).run {
            with(edit()) {
                putString(PREVIOUS_APP_VERSION, newVersion)
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the next getPreviousVersion already sees the new value.
                apply()
            }
        }
    }

    fun shouldShowTutorial(context: Context, version: String): Boolean {
        val currentVersion = version.toVersionNumber()
        val previousVersion = getPreviousVersion(context).toVersionNumber()
        // The comparison is strict, so the same version as the stored one, or an older one, gives
        // false.
        val result = currentVersion > previousVersion
        Timber.d("AppVersionUtils: shouldShowTutorial $currentVersion > $previousVersion ->> $result")
        return result
    }

    fun showTutorial(
        context: Context,
        tutorialBaseUrl: BaseUrlProvider.BaseUrl,
        version: String,
        isNewUser: Boolean = false
    ) {
        WebViewActivity.newInstance(
            context = context,
            url = TutorialUrl.build {
                appVersion = version
                userType = if (isNewUser) TutorialUrl.UserType.New else TutorialUrl.UserType.Existing
                host = tutorialBaseUrl.host
                scheme = tutorialBaseUrl.scheme
            }.toUrlString(),
            enableBackNavigation = true
        )
        // The version is stored as soon as the page is launched, so a later check with this same
        // version returns false.
        updatePreviousAppVersion(context, version)
    }
}
