/*
 * Three states of the resend control on the registration verify screen.
 */
package com.qualevik.glide.person.presentation.screens.registration.verify

enum class ResendStatus {
    IDLE,
    LOADING,
    GONE
}
