/*
 * Adapts the SDK's registration callbacks to lambdas set through builder functions. The failure
 * and completion handlers are required, and when one is missing the matching override throws
 * RuntimeException. The expiry-warning and authenticator-list handlers are optional and are
 * skipped when unset. A user-lock warning is always dropped. Each setter replaces any earlier
 * lambda.
 */
package com.qualevik.nfc.fido.extensions

import com.qualevik.fido.client.ixuaf.IXUAFRegisterEventListener
import com.qualevik.fido.client.sdk.core.Error
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback
import com.qualevik.fido.client.sdk.model.Authenticator

class IdxRegisterListener : IXUAFRegisterEventListener {

    private var _onFailed: ((error: Error) -> Unit)? = null
    fun onFailed(error: (error: Error) -> Unit) {
        _onFailed = error
    }

    private var _onComplete: (() -> Unit)? = null
    fun onComplete(block: () -> Unit) {
        _onComplete = block
    }

    private var _onExpiryWarning: ((warnings: Array<INotifyUafResultCallback.ExpiryWarning>) -> Unit)? = null
    fun onExpiryWarning(warnings: (warnings: Array<INotifyUafResultCallback.ExpiryWarning>) -> Unit) {
        _onExpiryWarning = warnings
    }

    private var _onAuthListAvailable: ((authenticators: Array<Array<Authenticator>>) -> Unit)? = null
    fun onAuthListAvailable(authenticators: (authenticators: Array<Array<Authenticator>>) -> Unit) {
        _onAuthListAvailable = authenticators
    }

    override fun onRegistrationComplete() {
        // The local copy allows a smart cast, and the throw surfaces a caller that forgot to
        // register onComplete.
        var complete = _onComplete
        if (complete == null)
            throw RuntimeException("onComplete not initialised")

        complete.invoke()
    }

    /**
     * No-op when no expiry handler was registered.
     */
    override fun onExpiryWarning(warnings: Array<INotifyUafResultCallback.ExpiryWarning>) {
        _onExpiryWarning?.invoke(warnings)
    }

    /**
     * No-op when no authenticator-list handler was registered.
     */
    override fun onAuthListAvailable(authenticators: Array<Array<Authenticator>>) {
        _onAuthListAvailable?.invoke(authenticators)
    }

    override fun onRegistrationFailed(error: Error) {
        var failed = _onFailed
        if (failed == null)
            throw RuntimeException("onFailed not initialised")

        failed.invoke(error)
    }

    /**
     * No handler can be registered for this event, so it is ignored.
     */
    override fun onUserLockWarning() {}
}
