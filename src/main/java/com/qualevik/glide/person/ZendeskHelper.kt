/*
 * Opens the Zendesk help center, narrowed to articles whose label fits the navigation destination
 * the user is on. showZendeskHelp builds fixed request and article configs, maps the optional
 * destination id through getArticleLabels, and hands the resulting label to HelpCenterActivity
 * along with both configs.
 */
package com.qualevik.glide.person

import android.content.Context

import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity

object ZendeskHelper {

    fun showZendeskHelp(context: Context, id: Int? = null) {
        val requestConfig = RequestActivity.builder()
            .withRequestSubject("Android ticket")
            .withTags("android", "mobile")
            .config()

        val articleConfig = ViewArticleActivity.builder()
            .withContactUsButtonVisible(false)
            .config()

        // A null id skips the lookup, and both a null id and an unmapped destination give an empty
        // label string.
        val tagsForLabels = id?.let { getArticleLabels(it) } ?: ""

        HelpCenterActivity.builder()
            .withLabelNames(tagsForLabels)
            .withContactUsButtonVisible(false)
            .withShowConversationsMenuButton(false)
            .show(context, requestConfig, articleConfig)
    }

    private fun getArticleLabels(id: Int): String {
        return when {
            id == R.id.myDocumentsListFragment -> "documents"
            id == R.id.companionListFragment -> "companions"
            id == R.id.notificationListFragment -> "secureMessages"
            id == R.id.dashboardFragment -> "passes"
            id == R.id.browsePassesFragment -> "search"
            id == R.id.qrCodeScanFragment -> "scan"
            // These two destinations share the "trip-details" label.
            id in listOf(R.id.principalPassFragment, R.id.credentialPageFragment)
            -> "trip-details"
            id in onboardingFragments -> "onboarding"
            else -> ""
        }
    }

    /**
     * Each onboarding destination maps to the single "onboarding" label, which is checked only
     * after the specific ids above.
     */
    private val onboardingFragments = setOf(
        R.id.registrationFragment,
        R.id.termsAndCondFragment,
        R.id.webPageFragment,
        R.id.selfieInstructionFragment,
        R.id.verifyAccountFragment,
        R.id.recoveryResultFragment,
        R.id.recoverAccountFragment,
        R.id.scanQrCodeFragment,
        R.id.onboardingIntroFragment,
    )

}
