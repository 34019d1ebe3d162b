/*
 * Runs online authentication through the IXUAF SDK as a Single of a token string. execute
 * initialises the SDK first and fails the Single on an init error. doAuth then registers an
 * IdxCommService callback that stores the token and starts authenticate. It emits the stored token
 * on Success, or an empty string on Failed.
 */
package com.qualevik.nfc.fido.interactors

import android.os.Bundle
import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.nfc.fido.idx.IdxCommService
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject
import timber.log.Timber

/**
 * authenticate online
 */
class AuthOnlineUseCase @Inject constructor(
    val fidoSdk: IXUAF,
    private val idxCommService: IdxCommService,
    private val initFidoSdkUseCase: InitFidoSdkUseCase
) {

    /**
     * Holds the last value passed to the IdxCommService callback and is emitted on Success; it
     * stays empty until a callback arrives.
     */
    var token: String = ""

    /*
    * performs online authentication and returns external token
    * */
    fun execute(): Single<String> {
        return Single.create<String> { emmiter ->
            initFidoSdkUseCase.execute {
                when (it) {
                    InitFidoSdkUseCase.FidoInitResult.OnComplete -> {
                        doAuth(emmiter)
                    }
                    is InitFidoSdkUseCase.FidoInitResult.OnError -> {
                        emmiter.onError(IllegalStateException(it.message))
                    }
                }
            }
        }
    }

    internal fun doAuth(emmiter: SingleEmitter<String>) {
        idxCommService.setOnAuthCallback {
            token = it
        }
        val options = Bundle()
        options.putString("com.qualevik.sdk.deviceInfo", "true")
        if (Timber.treeCount > 0) {
            Timber.d("AuthOnlineUseCase: call fido auth")
        }
        fidoSdk.authenticate(options, DeviceAuthListener(fidoSdk) {
            if (it == FidoAuthenticationResult.Success) {
                emmiter.onSuccess(token)
            } else if (it is FidoAuthenticationResult.Failed) {
                // Failure is not an error here: the Single succeeds with an empty string.
                emmiter.onSuccess("")
            }
            // This runs after each result the listener passes in, so later IdxCommService
            // callbacks no longer write into token.
            idxCommService.setOnAuthCallback(null)
        })
    }
}
