package com.qualevik.glide.person.presentation.screens.home.mydocuments.details

import android.widget.ImageView
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

/**
 * This class contains all navigation logic to be used from within MyDocumentDetails screen
 */
class MyDocumentDetailsRoutes @Inject constructor(private val rootNavigation: NavigationController) :
    Routes {

    /**
     * Read lazily, so rootNavigation.route is fetched at the first navigation and then reused.
     */
    override val navController: NavController by lazy { rootNavigation.route }

    fun toDocumentPreview(
        image: ImageView,
        imageBytes: String?,
        transitionName: String
    ) {
        // Pairs the image view with transitionName so the preview can run a shared-element
        // transition.
        val extras = FragmentNavigatorExtras(image to transitionName)

        // imageBytes must be non-null. A null value throws NullPointerException before any
        // navigation happens.
        val directions: NavDirections =
            MyDocumentDetailsComposeFragmentDirections.actionMyDocumentDetailsFragmentToDocumentPreviewFragment(
                imageBytes!!,
                transitionName
            )
        navController.safeNavigate(directions, extras)
    }

    fun toDocumentPreview(
        imageBytes: String?
    ) {
        // Passes empty extras, so this overload navigates without a shared-element transition.
        val extras = FragmentNavigatorExtras()

        val directions: NavDirections =
            MyDocumentDetailsComposeFragmentDirections.actionMyDocumentDetailsFragmentToDocumentPreviewFragment(
                imageBytes!!,
                ""
            )
        navController.safeNavigate(directions, extras)
    }
}
