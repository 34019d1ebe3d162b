/*
 * Turns a push-notification Intent into a navigation target: the JSON string in the
 * "push.arguments" extra is parsed, and its "type" field picks the destination.
 */
package com.qualevik.glide.person.presentation.screens.home

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDirections
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageFragmentDirections
import javax.inject.Inject
import org.json.JSONObject

class HomeNotificationParser @Inject constructor() {

    fun parse(intent: Intent): NavDirections? {
        // An Intent without this extra yields null instead of a destination.
        val rawData = intent.getStringExtra("push.arguments")
            ?: return null
        val arguments = JSONObject(rawData)
        // Only the exact value "cv_result" leads to the credential page; every other type goes to
        // the notification list.
        return when (arguments.get("type")) {
            "cv_result" -> parseCovidResult(arguments)
            else -> parseInfoNotification(arguments)
        }
    }

    private fun parseInfoNotification(arguments: JSONObject): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.notificationListFragment
        override val arguments: Bundle = Bundle()
    }

    private fun parseCovidResult(arguments: JSONObject): NavDirections {
        // Opens the credential page with params.extId and null for the two remaining arguments.
        val extId = arguments.getJSONObject("params").getString("extId")
        return CredentialPageFragmentDirections.actionGlobalCredentialPageFragment(extId, null, null)
    }
}
