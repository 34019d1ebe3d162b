package com.qualevik.glide.person.presentation.utils.deeplink

import android.net.Uri
import androidx.navigation.NavController
import com.qualevik.glide.person.R
import com.qualevik.glide.person.presentation.screens.home.msi.MsiFragmentDirections
import com.qualevik.glide.person.utils.extensions.safeNavigate

/**
 * DeepLinkHandler is used to navigate to the destinations of deep link Uris.
 */
object DeepLinkHandler {

    /**
     * Handle a Deeplink with a NavController.
     *
     * @param navController The NavController of the desired flow.
     * @param uri The Uri with the deeplink.
     * @param beforeNavigate If desired, a lambda to be execute before navigate.
     * @return True if the deeplink was be handled.
     */
    fun handleDeepLink(
        navController: NavController,
        uri: Uri?,
        beforeNavigate: (() -> Unit)? = null
    ): Boolean {

        // Check if graph handle the url
        val hasDeepLinkDestination = uri?.let(navController.graph::hasDeepLink) ?: false
        // Only Uris the navigation graph matches are handled; anything else returns false so the
        // caller can treat it another way.
        if (hasDeepLinkDestination) {

            // Run lambda before navigate
            if (beforeNavigate != null) {
                // Runs only after the graph is known to match, so no side effect happens for
                // unhandled links.
                beforeNavigate()
            }

            // The uri is non-null here because hasDeepLinkDestination is false for a null uri; the
            // MSI case takes precedence over normal graph navigation.
            if(!checkSpecificCase(navController,uri!!)){
                // Navigate to desired Uri
                navController.navigate(uri)
            }
            // True whether the MSI route or the plain navigate call was used.
            return true
        }

        return false
    }

    // Uris the MSI screen's ".*/ext{ext}" link matches open it with the text following "ext" in
    // their last path segment
    private fun checkSpecificCase(navController: NavController, uri: Uri):Boolean{
        if (navController.graph.findNode(R.id.msiFragment)?.hasDeepLink(uri) == true){
            val extension=uri.lastPathSegment!!.substring("ext".length)
            navController.safeNavigate(MsiFragmentDirections.actionGlobalMsiFragment(extension))
            return true
        }

        return false
    }
}
