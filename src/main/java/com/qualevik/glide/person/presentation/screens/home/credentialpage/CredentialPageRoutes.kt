/*
 * Holds the credential page's navigation actions: moving to the pass screen through the root
 * NavController, and opening a URL in a separate web view activity. The controller comes from the
 * injected NavigationController and is shared by the back action and toViewPass.
 */
package com.qualevik.glide.person.presentation.screens.home.credentialpage

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import com.qualevik.glide.person.R
import com.qualevik.glide.person.domain.passes.model.Credential
import com.qualevik.glide.person.presentation.screens.home.pass.user.UserPassFragment
import com.qualevik.glide.person.presentation.screens.webview.WebViewActivity
import com.qualevik.glide.person.utils.extensions.safeNavigate
import com.lantaren.lib.core.di.routes.NavigationController
import com.lantaren.lib.core.di.routes.Routes
import javax.inject.Inject

/**
 * Navigation actions for the credential page.
 */
class CredentialPageRoutes @Inject constructor(
    private val rootNavigation: NavigationController,
) : Routes {

    /**
     * Resolved on first use from rootNavigation.route and reused after that, so the route is not
     * read at construction time.
     */
    override val navController: NavController by lazy {
        rootNavigation.route
    }

    override fun goBack() {
        super.goBack()
    }

    companion object Requests {
        const val OPEN_NEW_WINDOW_REQUEST = 9876
    }


    /**
     * Pops the current entry first, then checks the destination that remains. The action runs only
     * when that destination's fragment class is not UserPassFragment, so the pass screen is not
     * stacked twice. The bundle keys must match the argument names the pass screen reads.
     */
    fun toViewPass(passId: String, parentCredential: Credential) {
        navController.popBackStack()

        val bundle = Bundle().apply {
            putString("passId", passId)
            putParcelable("parentCredential", parentCredential)
        }

        // Only navigate if the pass screen is not already shown
        if ((navController.currentDestination as FragmentNavigator.Destination).className != UserPassFragment::class.qualifiedName) {
            navController.safeNavigate(
                R.id.action_principalPassFragment_to_passFragment,
                bundle
            )
        }
    }

    /**
     * The fragment later sees OPEN_NEW_WINDOW_REQUEST as the request code of this activity's
     * result.
     */
    fun toNewWebView(fragment: Fragment, url: String) {
        WebViewActivity.startStripe(
            fragment,
            url,
            OPEN_NEW_WINDOW_REQUEST
        )
    }
}
