/*
 * Hands the home activity's NavController to code that depends on NavigationController.
 */
package com.qualevik.glide.person.di.home

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.qualevik.glide.person.R
import com.lantaren.lib.core.di.routes.NavigationController
import javax.inject.Inject

class HomeNavigationController @Inject constructor(
    activity: Activity
) : NavigationController {

    /**
     * Lazy, so injection may precede the activity's layout; reading route first needs a
     * homeNavFragment view holding a NavController, else Navigation throws.
     */
    private val navController: NavController by lazy {
        Navigation
            .findNavController(activity, R.id.homeNavFragment)
    }

    override val route: NavController
        get() = navController

}
