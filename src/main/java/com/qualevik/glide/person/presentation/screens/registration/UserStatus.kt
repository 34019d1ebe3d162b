/*
 * Two states, new or existing user, that are published through UserStatusViewModel.
 */
package com.qualevik.glide.person.presentation.screens.registration

sealed class UserStatus {
    object NewUser : UserStatus()
    object ExistingUser : UserStatus()
}
