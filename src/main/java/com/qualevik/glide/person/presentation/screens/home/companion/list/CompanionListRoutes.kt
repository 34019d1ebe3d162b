/*
 * Wraps the root navigation controller with the two moves the companion list can make, both to the
 * add-companion screen. The controller is resolved lazily from rootNavigation on first use.
 */
package com.qualevik.glide.person.presentation.screens.home.companion.list

import androidx.navigation.NavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.companion.UserCompanion
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class CompanionListRoutes @Inject constructor(private val rootNavigation: NavigationController) :
    Routes {
    /**
     * Lazy, so the route is read at the first navigation, not at injection time.
     */
    override val navController: NavController by lazy { rootNavigation.route }

    fun toAddCompanion() {
        // Navigates by raw action id with no arguments, so the target receives no companion.
        navController.navigateWithSlideAnimation(R.id.action_companionListFragment_to_addCompanionFragment)
    }

    fun toModifyCompanion(companion: UserCompanion) {
        navController.navigateWithSlideAnimation(
            CompanionListFragmentDirections.actionCompanionListFragmentToAddCompanionFragment(
                companion
            )
        )
    }
}
