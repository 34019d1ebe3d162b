/*
 * Builder-style helpers over IXUAF. Each one creates a listener, lets the caller fill in its
 * callbacks through a lambda with that listener as receiver, and then passes it to the SDK call. A
 * separate helper turns an error response body into an AuthError.
 */
package com.qualevik.nfc.fido.extensions

import android.os.Bundle
import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.fido.client.ixuaf.IXUAFCommService
import com.qualevik.nfc.fido.idx.IdxBaseService
import com.qualevik.nfc.fido.interactors.AuthError
import com.qualevik.sdk.authenticator.CaptureFragmentFactory
import kotlin.text.Charsets
import okhttp3.ResponseBody
import org.json.JSONObject
import timber.log.Timber

inline fun IXUAF.initialize(bundle: Bundle,
                            idxBaseService: IdxBaseService,
                            listener: IdxInitializeListener.() -> Unit) {

    // Throws ClassCastException if the given service does not also implement IXUAFCommService.
    val comm = idxBaseService as IXUAFCommService
    val s = IdxInitializeListener()
    // Runs before initWithService so the callbacks are set before the SDK can fire them, because
    // unset callbacks throw.
    listener(s)
    this.initWithService(bundle, comm, s)

}

inline fun IXUAF.initialize(bundle: Bundle,
                            idxBaseService: IdxBaseService,
                            captureFactory: CaptureFragmentFactory,
                            listener: IdxInitializeListener.() -> Unit)
{

    val comm = idxBaseService as IXUAFCommService
    val s = IdxInitializeListener()
    listener(s)
    this.initWithService(bundle, captureFactory, comm, s)

}

inline fun IXUAF.registerWithUsername(userName: String,
                                      listener: IdxRegisterListener.(IdxRegisterListener) -> Unit) {

    val l = IdxRegisterListener()
    // Receiver and argument are the same listener, so the block can use either this or it.
    listener(l, l)
    this.registerWithUsername(userName, l)
}

inline fun IXUAF.registerWithUsername(userName: String,
                                      params: Bundle,
                                      listener: IdxRegisterListener.(IdxRegisterListener) -> Unit) {

    val l = IdxRegisterListener()
    listener(l, l)
    this.registerWithUsername(userName, params, l)
}

/**
 * Returns null when the body is null or lacks a usable code and message, and returns a synthetic
 * error when the body cannot be parsed as JSON.
 */
fun ResponseBody?.toHttpError(httpCode: Int) : AuthError? {
    try {
        this?.let {
            JSONObject(it.source().buffer.readString(Charsets.UTF_8)).let { obj ->
                val code = obj.optInt("code")
                val message = obj.optString("message")
                // optInt gives 0 and optString gives an empty string when the field is absent, so
                // {"message":"x"} alone yields null.
                if (code != 0 && message.isNotEmpty()) {
                    return AuthError(code, message)
                }
            }
        }
    }
    catch(e : Exception) {
        // The stack trace is printed only when at least one Timber tree is planted.
        if (Timber.treeCount > 0) {
            e.printStackTrace()
            Timber.d(null as Throwable?, Unit.toString())
        }
        // Offsets the HTTP status so the code stays distinct from server codes, for example 500
        // becomes 1500.
        return AuthError(1000 + httpCode, e.message ?: "Internal error")
    }

    return null
}
