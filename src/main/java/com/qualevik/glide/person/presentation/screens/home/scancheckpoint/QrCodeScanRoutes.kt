/*
 * Sends the user from the checkpoint scan screen to the scan result screen through the
 * NavController held by the injected NavigationController.
 */
package com.qualevik.glide.person.presentation.screens.home.scancheckpoint

import android.os.Bundle
import androidx.navigation.NavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.home.scancheckpoint.result.CheckpointScanResult
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class QrCodeScanRoutes @Inject constructor(
    private val rootNavigation: NavigationController
) : Routes {
  /**
   * Lazy, so rootNavigation.route is read on first navigation rather than at injection time.
   */
  override val navController: NavController by lazy { rootNavigation.route }

  /**
   * Navigate to the checkpoint scan result.
   *
   * @param result The result of the scan.
   */
  fun toResult(result: CheckpointScanResult) {
  	val args = Bundle()
    // The result travels as a Parcelable under "scanResult", so the result screen must read it
    // with the same key and as the same type.
    args.putParcelable("scanResult", result)
  	navController.safeNavigate(R.id.action_checkpointScanFragment_to_checkpointScanResultFragment,
    	args)
  }
}
