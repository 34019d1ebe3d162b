/*
 * Carries out navigation away from the user pass screen on the root navigation controller, with
 * one method per destination. The controller is fetched from NavigationController lazily on first
 * use and reused after that.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.user

import android.os.Bundle
import androidx.navigation.NavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResult
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class UserPassRoutes @Inject constructor(
    private val rootNavigation : NavigationController
) : Routes {
    override val navController: NavController by lazy { rootNavigation.route }
    override fun goBack() {
        super.goBack()
    }
    /**
     * extId is taken from credentialPageArgs, so the destination receives it both as its own
     * argument and inside the args object.
     */
    fun toCredentialPage(credentialPageArgs: CredentialPageArgs, passId : String){
        navController.navigateWithSlideAnimation(
            UserPassFragmentDirections.actionPassFragmentToCredentialPageFragment(
                credentialPageArgs.extId,
                credentialPageArgs,
                passId
            )
        )
    }
    /**
     * Builds the Bundle by hand instead of using the no-argument direction. The result screen must
     * read it under the key scanResult, and CheckpointScanResult must be Parcelable for
     * putParcelable to accept it.
     */
    fun toResult(result: CheckpointScanResult){
        val bundle = Bundle().apply{
            putParcelable("scanResult", result)
        }
        navController.safeNavigate(
            R.id.action_passFragment_to_checkpointScanResultFragment,
            bundle
        )
    }
}
