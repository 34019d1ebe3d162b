/*
 * Tells the capture SDK which fragment class to create for each factor. FACE maps to the app's own
 * capture and authentication fragments, and every other factor maps to SilentFragment. The type
 * parameter is ignored in both cases, and the @Inject constructor lets the DI graph provide the
 * factory.
 */
package com.qualevik.glide.person.presentation.screens.registration.face

import com.qualevik.glide.person.presentation.screens.registration.face.face.AuthenticateFaceFragment
import com.qualevik.glide.person.presentation.screens.registration.face.face.CaptureFaceFragment
import com.qualevik.sdk.authenticator.Authenticator.Factor
import com.qualevik.sdk.authenticator.Authenticator.Factor.FACE
import com.qualevik.sdk.authenticator.Authenticator.Type
import com.qualevik.sdk.authenticator.DefaultCaptureFragmentFactory
import javax.inject.Inject

class CustomCaptureFragmentFactory @Inject constructor() : DefaultCaptureFragmentFactory() {

    override fun getRegistrationFragment(
        factor: Factor,
        type: Type
    ): Class<*> = when (factor) {
        // CaptureFaceActivity adds the same fragment class itself, through newInstance with an
        // enrol callback.
        FACE -> CaptureFaceFragment::class.java
        else -> SilentFragment::class.java
    }


    override fun getAuthenticationFragment(
        factor: Factor,
        type: Type
    ): Class<*> = when (factor) {
        // Uses the same FACE check as registration, so the face fragment is used for
        // authentication of every type too.
        FACE -> AuthenticateFaceFragment::class.java
        else -> SilentFragment::class.java
    }
}
