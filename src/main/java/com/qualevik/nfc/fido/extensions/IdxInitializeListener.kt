/*
 * Adapts the SDK's initialise callbacks to lambdas registered through onFailed and onComplete.
 * Both must be set before the SDK reports a result, or the matching override throws
 * RuntimeException. Registering twice keeps the last lambda.
 */
package com.qualevik.nfc.fido.extensions

import com.qualevik.fido.client.ixuaf.IXUAFInitialiseListener

class IdxInitializeListener: IXUAFInitialiseListener {

    private var _onFailed: ((i: Int, msg: String) -> Unit)? = null
    fun onFailed(block: (i: Int, msg: String) -> Unit) { _onFailed = block}

    private var _onComplete: (() -> Unit)? = null
    fun onComplete(block: () -> Unit) { _onComplete = block }

    override fun onInitialiseFailed(code: Int, message: String) {
        // The local copy lets Kotlin smart-cast the mutable nullable property.
        var failed = _onFailed
        if (failed == null)
            throw RuntimeException("onFailed not initialised")

        failed.invoke(code, message)
    }

    override fun onInitialiseComplete() {
        var complete = _onComplete
        if (complete == null)
            throw RuntimeException("onComplete not initialised")

        complete.invoke()
    }

}
