/*
 * Builds the item lists for the settings screen and exposes them as LiveData. Support and contact
 * link cards come from the destination sets in SettingsNavigation. Privacy switches take their
 * starting state from the logger's permissions. Every link card calls back into openLink, which
 * posts the matching URL to openLinkLiveData. Each switch change updates tracking consent or the
 * crash logger. Construction also fetches the user configuration and hands it to
 * profileSettingsViewModel.
 */
package com.qualevik.glide.person.presentation.screens.home.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.qualevik.glide.person.DataDogManager
import com.qualevik.glide.person.R
import com.qualevik.glide.person.Resources
import com.qualevik.glide.person.domain.config.usecase.GetConfiguration
import com.qualevik.glide.person.presentation.customview.list.LinkCardListItem
import com.qualevik.glide.person.presentation.customview.list.SwitchCardListItem
import com.qualevik.glide.person.presentation.screens.home.account.ProfileSettingsViewModel
import com.qualevik.glide.person.presentation.utils.AppThemeUtils
import com.datadog.android.privacy.TrackingConsent
import com.lantaren.lib.core.presentation.CoreViewModel
import com.lantaren.lib.core.presentation.Status

import javax.inject.Inject

class SettingsViewModel @Inject constructor(
    val getConfiguration: GetConfiguration,
    val profileSettingsViewModel: ProfileSettingsViewModel,
    private val appLogger: DataDogManager
) : CoreViewModel() {

    private val _supportItemsLiveData: MutableLiveData<List<LinkCardListItem>> =
        MutableLiveData(listOf())
    /**
     * Starts as an empty list, so observers see an empty list until the posted value arrives.
     */
    val supportItemsLiveData: LiveData<List<LinkCardListItem>> = _supportItemsLiveData

    private val _contactItemsLiveData: MutableLiveData<List<LinkCardListItem>> =
        MutableLiveData(listOf())

    private val _privacyItemsLiveData: MutableLiveData<List<SwitchCardListItem>> =
        MutableLiveData(listOf())
    val privacyItemsLiveData: LiveData<List<SwitchCardListItem>> = _privacyItemsLiveData

    val contactItemsLiveData: LiveData<List<LinkCardListItem>> = _contactItemsLiveData
    private val supportDestinations = SettingsNavigation.supportDestinations
    private val contactDestinations = SettingsNavigation.contactDestinations

    val openLinkLiveData = MutableLiveData<String>()
    val status: MutableLiveData<Status> = MutableLiveData(Status.Idle)

    /**
     * Each list is sent with postValue, so observers get it asynchronously rather than during
     * construction.
     */
    init {
        getUserConfiguration()
        loadSupportDestinations()
        loadContactDestinations()
        loadPrivacyContract()
    }

    fun setTheme(index: Int) {
        AppThemeUtils.setTheme(index)
    }

    private fun loadSupportDestinations() {
        _supportItemsLiveData.postValue(getDestinations(supportDestinations))
    }

    private fun loadContactDestinations() {
        _contactItemsLiveData.postValue(getDestinations(contactDestinations))
    }

    /**
     * The switch states are read from appLogger only once, here, and are not refreshed later. Each
     * switch passes its new value to the matching enable function.
     */
    private fun loadPrivacyContract() {
        val items = mutableListOf<SwitchCardListItem>()
        items.add(
            SwitchCardListItem(
                Resources.getString(R.string.privacy_enable_crash_reports_title),
                Resources.getString(R.string.privacy_enable_crash_reports_text),
                appLogger.hasCrashlyticsPermission(),
                ::enableCrashReports
            )
        )
        items.add(
            SwitchCardListItem(
                Resources.getString(R.string.privacy_enable_analytics_reports_title),
                Resources.getString(R.string.privacy_enable_analytics_reports_text),
                appLogger.hasAnalyticsPermission(),
                ::enableAnalyticReports
            )
        )
        _privacyItemsLiveData.postValue(items)
    }

    /**
     * A switch value of true maps to GRANTED and false maps to NOT_GRANTED.
     */
    private fun enableAnalyticReports(enable: Boolean) {
        appLogger.setTrackingConsent(if (enable) TrackingConsent.GRANTED else TrackingConsent.NOT_GRANTED)
    }

    /**
     * The switch value goes straight to setupDatadogLogger for either state.
     */
    private fun enableCrashReports(enable: Boolean) {
        appLogger.setupDatadogLogger(enable)
    }


    /**
     * Builds one card per Link, in the set's iteration order. An empty set gives an empty list.
     * Each card keeps only the text and icon resources, so openLink has to look the URL up again.
     */
    private fun getDestinations(links: Set<Link>): List<LinkCardListItem> {
        val mutableListOf = mutableListOf<LinkCardListItem>()
        links.forEach {
            mutableListOf.add(
                LinkCardListItem(
                    it.textResource,
                    it.iconResource,
                    ::openLink
                )
            )
        }

        return mutableListOf
    }

    /**
     * The URL is found by matching the card's title resource against each destination's
     * textResource. The support set is searched before the contact set, so the first match wins.
     * With no match, nothing is posted.
     */
    internal fun openLink(listItem: LinkCardListItem) {
        val destination =
            (supportDestinations + contactDestinations).firstOrNull { it.textResource == listItem.itemTitleResource }
        if (destination != null) {
            openLinkLiveData.postValue(destination.linkURL)
        }
    }

    /**
     * Only the success branch is handled, so a failed fetch leaves profileSettingsViewModel
     * unchanged.
     */
    private fun getUserConfiguration() {
        executeBy(getConfiguration, Unit) { result ->
            result.onSuccess { userConfig ->
                profileSettingsViewModel.setUserConfiguration(userConfig)
            }
        }
    }

}
