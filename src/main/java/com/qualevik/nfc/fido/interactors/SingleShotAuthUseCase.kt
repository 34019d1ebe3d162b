/*
 * Runs a silent FIDO authentication and gives the resulting token to every caller waiting at that
 * time. execute returns a cold Single that first initializes the SDK and then queues its emitter
 * in emitterList. Only the first emitter in an empty queue starts the SDK request, so later
 * subscribers wait on the same result. idxCommService's auth callback stores the token, and when
 * the SDK listener reports success, callEmitters drains the queue with that token. A failure
 * drains it through callEmittersError with an AuthException instead, and both drains unregister
 * the callback so the next empty-queue call starts a fresh authentication.
 */
package com.qualevik.nfc.fido.interactors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.fido.client.sdk.core.SingleShotAuthenticationRequest
import com.qualevik.nfc.fido.idx.IdxCommService
import com.qualevik.nfc.fido.local.FidoStore
import com.qualevik.nfc.fido.network.AuthException

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.util.LinkedList

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Being a singleton means one emitterList is shared by all callers, which is what lets concurrent
 * subscribers join a single authentication.
 */
@Singleton
class SingleShotAuthUseCase @Inject constructor(
    val fidoSdk: IXUAF,
    private val fidoStore: FidoStore,
    private val idxCommService: IdxCommService,
    private val initFidoSdkUseCase: InitFidoSdkUseCase,
    val context: Context
)
{
    /**
     * Subscribers waiting on the authentication in progress, guarded by synchronizing on the list
     * itself; an empty list means no request is running.
     */
    private val emitterList = LinkedList<SingleEmitter<String>>()
    /**
     * Holds the value last pushed by idxCommService's auth callback; on success, whatever it holds
     * at that moment is sent to every waiter.
     */
    var token:String = ""

    /**
     * Nothing runs until subscription, and every subscription re-runs SDK initialization; an init
     * failure is reported to this subscriber only, as an IllegalStateException carrying the init
     * message.
     */
    fun execute():Single<String>
    {
        if(Timber.treeCount > 0) Timber.d("SingleShotAuthUseCase: execute")
        return Single.create { emitter ->
            initFidoSdkUseCase.execute {
                when (it) {
                    is InitFidoSdkUseCase.FidoInitResult.OnComplete -> {
                        createSingleShot(emitter)
                    }
                    is InitFidoSdkUseCase.FidoInitResult.OnError -> {
                        emitter.onError(IllegalStateException(it.message))
                    }
                }
            }

        }
    }
    private fun createSingleShot(singleEmitter: SingleEmitter<String>)
    {
        if(Timber.treeCount > 0) Timber.d("SingleShotAuthUseCase: createSingleShot")
        synchronized(emitterList) {
            val doTheExecution = emitterList.isEmpty()
            emitterList.add(singleEmitter)
            if(Timber.treeCount > 0) Timber.d("SingleShotAuthUseCase: emitter size: ${emitterList.size}")
            // Only the first waiting emitter starts an authentication; later ones share its result.
            if (doTheExecution) {
                // Registered before the SDK call so a token pushed during authentication is
                // captured; the drain methods reset it to null afterwards.
                idxCommService.setOnAuthCallback {
                    token = it
                }
                val username = fidoStore.getFidoConfig().username
                // This emitter is the only one queued here, and JVM monitors are reentrant, so
                // callEmittersError can take the same lock to fail it before any SDK request is
                // made.
                if (username == null) {
                    callEmittersError(IllegalStateException("No username in FIDO config"))
                    return
                }
                // The request is serialized to a string with the silent authenticator AAID and a
                // device-info extension set to "true".
                val authRequest = SingleShotAuthenticationRequest.createUserAuthWithAuthenticator(
                    null,
                    username,
                    FidoDeviceAAID.AAID_SILENT.value
                ).addExtension("com.qualevik.sdk.deviceInfo", "true").toString()
                if(Timber.treeCount > 0) Timber.d("SingleShotAuthUseCase: call fido authWithMessage")

                fidoSdk.authenticateWithMessage(
                    authRequest,
                    null,
                    DeviceAuthListener(fidoSdk) { fidoAuthenticationResult ->
                        if(Timber.treeCount > 0) Timber.d("SingleShotAuthUseCase: authWithMessage response $fidoAuthenticationResult")
                        // Results that are neither Success nor Failed fall through without
                        // touching the queue.
                        if (fidoAuthenticationResult == FidoAuthenticationResult.Success) {
                            callEmitters(token)
                        } else if (fidoAuthenticationResult is FidoAuthenticationResult.Failed) {
                            // The SDK's error code and message are copied into one AuthException,
                            // and that same instance goes to every waiter.
                            callEmittersError(
                                AuthException(
                                    fidoAuthenticationResult.error.code,
                                    fidoAuthenticationResult.error.message
                                )
                            )
                        }
                    }
                )
            }
        }
    }


    /**
     * Polls until empty under the lock, skipping emitters whose subscribers have already disposed
     * them, so each waiter gets the token at most once.
     */
    private fun callEmitters(token: String) {
        var emitter: SingleEmitter<String>?
        if(Timber.treeCount > 0) Timber.i("SingleShotAuthUseCase: call emitter ${emitterList.size} START  ************")
        synchronized(emitterList) {
            while (emitterList.isNotEmpty()) {
                if(Timber.treeCount > 0) Timber.d("SingleShotAuthUseCase emitter  ${emitterList.size}************")
                emitter = emitterList.poll()
                emitter?.let {
                    if (!it.isDisposed) {
                        it.onSuccess(token)
                    }
                }
            }
            idxCommService.setOnAuthCallback(null)
        }
        if(Timber.treeCount > 0) Timber.i("SingleShotAuthUseCase call emitter size ${emitterList.size}END  ************")
    }

    /**
     * Mirrors callEmitters but signals onError, so the queue and callback end in the same cleared
     * state on either outcome.
     */
    private fun callEmittersError(exception:Throwable) {
        var emitter: SingleEmitter<String>?
        if(Timber.treeCount > 0) Timber.i("SingleShotAuthUseCase: call emitter ${emitterList.size} START  ************")

        synchronized(emitterList) {
            while (emitterList.isNotEmpty()) {
                if(Timber.treeCount > 0) Timber.d("SingleShotAuthUseCase emitter  ${emitterList.size}************")
                emitter = emitterList.poll()
                emitter?.let {
                    if (!it.isDisposed) {
                        it.onError(exception)
                    }
                }
            }
            idxCommService.setOnAuthCallback(null)

        }
        if(Timber.treeCount > 0) Timber.i("SingleShotAuthUseCase call emitter size ${emitterList.size}END  ************")
    }

    /**
     * On API 23 and above, this returns true only if the active network has Wi-Fi, cellular or
     * Ethernet transport; a missing network or missing capabilities give false. Older versions use
     * the deprecated NetworkInfo.isConnected.
     */
    private fun isNetworkConnectionsAvailable(): Boolean {
        val mConnectivity =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = mConnectivity.activeNetwork ?: return false
            val actNetwork = mConnectivity.getNetworkCapabilities(network) ?: return false
            return when {
                actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                actNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            @Suppress("DEPRECATION")
            val networkInfo = mConnectivity.activeNetworkInfo ?: return false
            @Suppress("DEPRECATION")
            return networkInfo.isConnected
        }
    }
}

const val COMMS_ERROR_MIN_VALUE = 100000
