/*
 * Results the splash view model posts for its fragment: a loaded configuration, a missing one
 * noting whether the user exists, or a FIDO setup error.
 */
package com.qualevik.glide.person.presentation.screens.launcher.splash

import com.qualevik.glide.person.domain.config.UserConfiguration
import com.lantaren.lib.core.presentation.BaseActions

class SplashActions : BaseActions<SplashActions.Action>() {
    sealed class Action {
        data class Configured(val userConfiguration: UserConfiguration) : Action()
        data class NotConfigured(val userExists: Boolean) : Action()
        data class FidoError(val message: String) : Action()
    }
}
