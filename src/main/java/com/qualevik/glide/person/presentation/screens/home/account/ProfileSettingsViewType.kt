/*
 * Two display modes that setType reduces to a single classic-or-not flag.
 */
package com.qualevik.glide.person.presentation.screens.home.account

sealed class ProfileSettingsViewType {

    object Simple : ProfileSettingsViewType()
    object Classic : ProfileSettingsViewType()

}
