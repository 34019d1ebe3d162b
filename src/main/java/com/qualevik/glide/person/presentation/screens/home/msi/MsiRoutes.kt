/*
 * Supplies the NavController used by MsiFragment's navigation, taking the route of the injected
 * root NavigationController lazily on first access.
 */
package com.qualevik.glide.person.presentation.screens.home.msi

import androidx.navigation.NavController
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

class MsiRoutes @Inject constructor(
  private val rootNavigation: NavigationController
) : Routes {
  override val navController: NavController by lazy {
    rootNavigation.route
  }
}
