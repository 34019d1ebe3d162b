/*
 * Wraps the navigation calls the principal pass screen makes. Each method builds directions
 * through PrincipalPassFragmentDirections and hands them to navigateWithSlideAnimation on a
 * controller taken from the injected NavigationController.
 */
package com.qualevik.glide.person.presentation.screens.home.pass.prinicipal

import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.presentation.screens.home.credentialpage.CredentialPageArgs
import com.qualevik.glide.person.presentation.screens.home.info.OptionalInfoData
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class PrincipalPassRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {
    /**
     * The lazy delegate reads rootNavigation.route on first navigation, not during injection, then
     * caches it. Later changes to route are not seen by this instance.
     */
    override val navController by lazy {
        rootNavigation.route
    }

    fun openInfoScreen(optionalInfoData: OptionalInfoData) {
        navController.navigateWithSlideAnimation(
            PrincipalPassFragmentDirections.actionGlobalOptionalInfoFragment(optionalInfoData)
        )
    }

    fun toCredentialPage(credentialPageArgs: CredentialPageArgs, passId: String?) {
        navController.navigateWithSlideAnimation(
            PrincipalPassFragmentDirections.actionPrincipalPassFragmentToCredentialPageFragment(
                credentialPageArgs.extId, credentialPageArgs , passId
            )
        )
    }

    fun toPass(pass: Pass, parentCredential: Credential) {
        navController.navigateWithSlideAnimation(
            PrincipalPassFragmentDirections.actionPrincipalPassFragmentToPassFragment(
                parentCredential = parentCredential, pass = pass
            )
        )
    }
}
