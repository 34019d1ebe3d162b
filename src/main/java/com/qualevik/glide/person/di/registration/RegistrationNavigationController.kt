/*
 * Gives the registration flow its NavController by finding the nav host with id
 * registrationNavFragment in the injected activity.
 */
package com.qualevik.glide.person.di.registration

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.qualevik.glide.person.R
import com.lantaren.lib.core.di.routes.NavigationController
import javax.inject.Inject

class RegistrationNavigationController @Inject constructor(activity: Activity) :
    NavigationController {

    /**
     * The lookup is lazy, so it runs on first use and is cached after that. findNavController
     * throws if the activity has no such view yet.
     */
    override val route: NavController by lazy {
        Navigation.findNavController(
            activity,
            R.id.registrationNavFragment
        )
    }
}
