/*
 * Navigates away from the add-new screen. Each method gets a direction from
 * AddNewFragmentDirections and applies it through navigateWithSlideAnimation on a controller taken
 * from the injected NavigationController.
 */
package com.qualevik.glide.person.presentation.screens.home.addnew

import androidx.navigation.NavController
import com.qualevik.glide.person.domain.passes.PassesCategory
import com.qualevik.glide.person.domain.passes.model.Pass
import com.qualevik.glide.person.utils.extensions.navigateWithSlideAnimation
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class AddNewRoutes @Inject constructor(
  private val rootNavigation: NavigationController,
) : Routes {

  /**
   * The controller is read from rootNavigation.route on first use, not at injection, and that
   * first value is then kept for the life of this object.
   */
  override val navController: NavController by lazy { rootNavigation.route }

  fun toSearchPasses(shouldShowBottomBar: Boolean, category: PassesCategory) {
    val direction =
      AddNewFragmentDirections.actionAddNewFragmentToBrowsePassesFragment(shouldShowBottomBar,
          category)

    navController.navigateWithSlideAnimation(direction)
  }

  fun toScanQR(shouldShowBottomBar: Boolean) {
    val direction =
      AddNewFragmentDirections.actionAddNewFragmentToQrCodeScanFragment(shouldShowBottomBar)

    navController.navigateWithSlideAnimation(direction)
  }

  fun toPass(pass: Pass) {
    // Passing true sets isRedirectToCredential, in place of the default false, for every pass
    // opened from this screen.
    val direction = AddNewFragmentDirections.actionAddNewFragmentToPrincipalPassFragment(pass, true)
    navController.navigateWithSlideAnimation(direction)
  }
}
