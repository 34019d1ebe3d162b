/*
 * Sends the user from the pass screen to three destinations: the credential list, a checkpoint
 * scan result and an optional info screen. All of them go through one NavController that is taken
 * lazily from the injected root navigation. The credential list and info screen use generated
 * directions. The scan result uses a raw action id with a hand-built Bundle, so the result screen
 * must read the same argument key.
 */
package com.qualevik.glide.person.presentation.screens.home.pass

import android.os.Bundle
import androidx.navigation.NavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.CredentialType
import com.qualevik.glide.person.domain.passes.model.StatusTextInfo
import com.qualevik.glide.person.presentation.screens.home.credentials.CredentialsArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResult
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import javax.inject.Inject

class FlashPassRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {
    /**
     * Lazy, so `rootNavigation.route` is first read on the first navigation call rather than when
     * this class is injected. After that, the same controller is reused.
     */
    override val navController: NavController by lazy {
        rootNavigation.route
    }

    fun toCredentialList(
        credentialType: CredentialType,
        personId: String,
        email: String,
        textInfo: StatusTextInfo
    ) {
        // The issuance URL and capture-form flag come from the credential type's web page issuance
        // settings. The status text travels as `optionInfo`.
        val args = CredentialsArgs(
            credentialType.webPageIssuance.url,
            credentialType.webPageIssuance.parameters.captureForm,
            personId,
            email,
            credentialType,
            optionInfo = textInfo,
        )
        val action = FlashPassFragmentDirections.actionFlashPassFragmentToCredentialsListFragment(
            args
        )
        navController.navigate(action)
    }

    fun toResult(result: CheckpointScanResult) {
        val args = Bundle().apply {
            // The key "scanResult" must match the argument name the result destination reads, or
            // it will not find the parcel.
            this.putParcelable("scanResult", result)
        }

        navController.navigate(
            R.id.action_flashPassFragment_to_checkpointScanResultFragment,
            args
        )
    }

    fun openInfoScreen(optionalInfoData: OptionalInfoData) {
        FlashPassFragmentDirections.actionGlobalOptionalInfoFragment(optionalInfoData)
            .let { directions ->
                navController.navigateWithSlideAnimation(directions)
            }
    }
}
