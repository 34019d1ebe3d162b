/*
 * Initialises the FIDO SDK at most once and reports the outcome through a callback as
 * FidoInitResult. A one-permit semaphore serialises callers: each call takes the permit and
 * releases it at once if the SDK is already initialised. Otherwise the permit is released inside
 * the asynchronous completion or failure handler. A concurrent caller therefore blocks in execute
 * until the first init settles, then finds isInitialised true and completes immediately.
 */
package com.qualevik.nfc.fido.interactors

import android.os.Bundle

import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.nfc.fido.extensions.initialize
import com.qualevik.nfc.fido.idx.IdxCommService
import com.qualevik.sdk.authenticator.CaptureFragmentFactory

import java.util.concurrent.Semaphore

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class InitFidoSdkUseCase @Inject constructor(
    private val fidoSdk: IXUAF,
    private val idxCommService: IdxCommService,
    private val captureFragmentFactory: CaptureFragmentFactory
) {

    /**
     * Stays held for the whole of an in-progress init, so acquire blocks the calling thread.
     */
    internal val lock = Semaphore(1)

    fun execute(result: (FidoInitResult) -> Unit) {
        // Ensure one init
        lock.acquire()

        if (!fidoSdk.isInitialised) {
            fidoSdk.initialize(
                getInitParams(),
                idxCommService,
                captureFragmentFactory
            ) {
                onComplete {
                    // Releasing before invoking result lets a callback that calls execute again
                    // proceed instead of deadlocking.
                    lock.release()
                    Timber.d("Init Completed ")
                    result(FidoInitResult.OnComplete).also {
                        Timber.i("Fido initialized Finished: * Completed * ${this@InitFidoSdkUseCase}")
                    }
                }
                onFailed { code, message ->
                    Timber.e("INit failed $message")
                    lock.release()
                    result(FidoInitResult.OnError(code, message)).also {
                        Timber.i("Fido initialized Finished: * ERROR * ${this@InitFidoSdkUseCase}")
                    }
                }
            }
        } else {
            lock.release()
            result(FidoInitResult.OnComplete)
        }
    }

    private fun getInitParams(): Bundle {
        val params = Bundle()
        // Turns SDK logging off and makes it ignore native clients, both passed as string values.
        params.putString("com.qualevik.sdk.log", "false")
        params.putString("com.qualevik.sdk.ignoreNativeClients", "true")
        return params
    }

    sealed class FidoInitResult {
        object OnComplete : FidoInitResult()
        data class OnError(val code: Int, val message: String) : FidoInitResult()
    }
}
