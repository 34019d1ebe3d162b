/*
 * Handles FIDO authentication events by submitting the first authenticator group offered, then
 * reports success or failure to the callback as a FidoAuthenticationResult.
 */
package com.qualevik.nfc.fido.interactors

import com.qualevik.fido.client.ixuaf.AuthenticationEventListener
import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.fido.client.sdk.core.Error
import com.qualevik.fido.client.sdk.model.Authenticator

import timber.log.Timber

class DeviceAuthListener(
    private val fidoSdk: IXUAF,
    private val callback: ((FidoAuthenticationResult) -> Unit)
) : AuthenticationEventListener() {

    override fun onAuthListAvailable(auths: Array<Array<Authenticator>>) {
        Timber.i("onAuthListAvailable $auths")
        // An empty auths array would throw here, since index zero is read without a check.
        fidoSdk.submitUserSelectedAuth(auths[0])
    }

    override fun onAuthenticationComplete() {
        callback.invoke(FidoAuthenticationResult.Success)
    }

    override fun onAuthenticationFailed(error: Error) {
        // Only failure codes below COMMS_ERROR_MIN_VALUE are flagged for the kiosk.
        val notifyKiosk = error.code < COMMS_ERROR_MIN_VALUE
        callback.invoke(FidoAuthenticationResult.Failed(error.toAuthError(), notifyKiosk))
    }
}
