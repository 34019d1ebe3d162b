/*
 * Bridges the FIDO client's server-communication callbacks to IdxApi calls and reports every
 * outcome through IXUAFCommServiceListener.onComplete, with network failures turned into
 * ServerCommResult error info. Registration runs in order: serviceRequestRegistrationWithUsername
 * hands the client the preloaded challenge and records the username, then serviceRegister posts
 * the client's response and saves a FidoConfig. Authentication runs in order too:
 * serviceRequestAuthenticationWithParams fetches a server request and remembers its id in authId,
 * then serviceAuthenticate posts the response. Both authentication methods need the personId
 * stored by a finished registration.
 */
package com.qualevik.nfc.fido.idx

import android.os.Bundle
import com.qualevik.fido.client.ixuaf.ErrorInfo
import com.qualevik.fido.client.ixuaf.IXUAFCommServiceListener
import com.qualevik.fido.client.ixuaf.ServerCommResult
import com.qualevik.nfc.fido.interactors.FidoDeviceAAID
import com.qualevik.nfc.fido.local.FidoConfig
import com.qualevik.nfc.fido.local.FidoStore
import com.qualevik.nfc.fido.network.IdxApi
import com.qualevik.nfc.fido.network.model.IdxAuth
import com.qualevik.nfc.fido.network.model.IdxAuthRequset
import com.qualevik.nfc.fido.network.model.IdxUpdateRegistrationChallenge
import com.qualevik.nfc.fido.network.model.IdxValidateAuthenticationRequest
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers.io
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

@Singleton
class IdxCommService @Inject internal constructor(
    private val idxApi: IdxApi,
    private val fidoStore: FidoStore,
    private val registrationChallengeProvider: RegistrationChallengeProvider,
) : IdxBaseService {

    /**
     * Set from the online-auth response and sent with the JWT request; cleared after that request
     * ends, so it stays null if serviceAuthenticate runs without a preceding request.
     */
    private var authId: String? = null
    /**
     * Assigned only in serviceRequestRegistrationWithUsername; if serviceRegister runs first,
     * reading it throws inside map and the listener gets an error result.
     */
    private lateinit var userName: String
    /**
     * Invoked on an io thread with the encoded token, only on the JWT branch and only when the
     * response carries a token.
     */
    private var onAuthCallback: ((token: String) -> Unit)? = null

    fun setOnAuthCallback(callback: ((token: String) -> Unit)?) {
        onAuthCallback = callback
    }

    override fun serviceRequestRegistrationWithUsername(username: String, listener: IXUAFCommServiceListener) {
        if (Timber.treeCount > 0) Timber.d("serviceRequestRegistrationWithUsername: $username")

        // The username argument is ignored; the name comes from the first object of the
        // fidoRegRequest JSON array, e.g. [{"username":"u1",...}] gives "u1".
        registrationChallengeProvider.getChallenge()?.let {
            userName = JSONArray(it.fidoRegRequest).getJSONObject(0).getString("username")

            val result = ServerCommResult()
            result.response = it.fidoRegRequest
            // 1200 serves as the success code in every result built here.
            result.responseCode = 1200
            listener.onComplete(result)
        } ?: throw IllegalArgumentException("You should provide registration challenge data ")
    }

    override fun serviceRegister(fidoAuthenticationResponse: String, listener: IXUAFCommServiceListener) {
        if (Timber.treeCount > 0) Timber.d("serviceRegister:")

        // The same stored challenge supplies the ids; challengeId is sent both as the path id and
        // inside the body.
        registrationChallengeProvider.getChallenge()?.let {
            idxApi.updateRegistrationChallenge(
                personId = it.personId,
                registrationChallengeId = it.challengeId,
                createRegistrationChallenge = IdxUpdateRegistrationChallenge(
                    fidoRegResponse = fidoAuthenticationResponse,
                    id = it.challengeId
                )
            )
                .subscribeOn(io())
                .observeOn(io())
                .map { data ->
                    fidoStore.setFidoConfig(FidoConfig(userName, it.personId))
                    ServerCommResult().apply {
                        response = fidoAuthenticationResponse
                        // The server's code wins when present; a null fidoResponseCode falls back
                        // to 1200.
                        responseCode = data.fidoResponseCode?.toShort() ?: 1200
                    }
                }
                .onErrorReturn {
                    // Errors become a result carrying FidoErrorParser's code and the message, so
                    // the listener is called instead of the stream failing.
                    it.printStackTrace()
                    ServerCommResult().apply {
                        errorInfo = ErrorInfo(FidoErrorParser.getCode(it), it.localizedMessage)
                    }
                }
                .subscribeBy {
                    listener.onComplete(it)
                }
        } ?: throw IllegalArgumentException("You should provide registration challenge data ")
    }

    override fun serviceAuthenticate(
        fidoAuthenticationRequest: String?,
        fidoAuthenticationResponse: String,
        username: String?,
        listener: IXUAFCommServiceListener,
    ) {
        if (Timber.treeCount > 0) Timber.d("serviceAuthenticate")

        // A null personId throws here synchronously, before any request is made.
        val personId = fidoStore.getFidoConfig().personId!!

        // Stays null when there is no request (the client passes none for a server-fetched one)
        // or it lacks the policy path. A null aaid then falls through to the JWT branch below.
        var aaid: String? = null
        try {
            // getJSONObject and getJSONArray throw on a missing key or index rather than returning
            // null, so a short path ends in the catch with aaid still null; e.g.
            // [{"policy":{"accepted":[[{"aaid":["A"]}]]}}] yields "A".
            aaid = fidoAuthenticationRequest?.let { JSONArray(it) }?.getJSONObject(0)
                ?.getJSONObject("policy")
                ?.getJSONArray("accepted")
                ?.getJSONArray(0)
                ?.getJSONObject(0)
                ?.getJSONArray("aaid")
                ?.getString(0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The face authenticator goes to the validation endpoint, which takes no authId; authId is
        // not cleared on this branch.
        if (aaid == FidoDeviceAAID.AAID_FACE.value) {
            idxApi.postValidateAuthentication(
                personId,
                IdxValidateAuthenticationRequest(
                    authRequest = IdxAuthRequset(fidoAuthResponse = fidoAuthenticationResponse)
                )
            ).subscribeOn(io())
                .observeOn(io())
                .map {
                    if (Timber.treeCount > 0) Timber.d("service FACE Authenticate: $it")
                    ServerCommResult().apply {
                        response = fidoAuthenticationResponse
                        responseCode = 1200
                    }
                }
                .onErrorReturn {
                    it.printStackTrace()
                    ServerCommResult().apply {
                        errorInfo = ErrorInfo(FidoErrorParser.getCode(it), it.localizedMessage)
                    }
                }
                .subscribeBy {
                    listener.onComplete(it)
                }
        } else {
            // Any other or null aaid requests an updated JWT with the remembered authId, which
            // doFinally resets on success or failure.
            idxApi.getUpdatedJwt(
                personId,
                IdxAuth(
                    id = authId,
                    fidoAuthResponse = fidoAuthenticationResponse
                )
            )
                .subscribeOn(io())
                .observeOn(io())
                .map {
                    if (Timber.treeCount > 0) Timber.d("serviceAuthenticate: $it")

                    // A null token throws here, skipping the callback and turning into an error
                    // result.
                    onAuthCallback?.invoke(it.token!!.encodedToken)

                    ServerCommResult().apply {
                        response = fidoAuthenticationResponse
                        responseCode = 1200
                    }
                }
                .onErrorReturn {
                    it.printStackTrace()
                    ServerCommResult().apply {
                        errorInfo = ErrorInfo(FidoErrorParser.getCode(it), it.localizedMessage)
                    }
                }
                .doFinally { authId = null }
                .subscribeBy {
                    listener.onComplete(it)
                }
        }
    }

    override fun serviceRequestAuthenticationWithParams(params: Bundle, listener: IXUAFCommServiceListener) {
        if (Timber.treeCount > 0) Timber.d("serviceRequestAuthenticationWithParams +$params")

        val personId = fidoStore.getFidoConfig().personId!!
        idxApi.getOnlineAuth(personId)
            .subscribeOn(io())
            .observeOn(io())
            .map {
                if (Timber.treeCount > 0) Timber.d("serviceOnlineAuth: $it")

                // Kept for the serviceAuthenticate call that follows.
                authId = it.id

                ServerCommResult().apply {
                    // The server's authentication request is passed to the client as this call's
                    // response.
                    response = it.fidoAuthRequest
                    responseCode = 1200
                }
            }
            .onErrorReturn {
                it.printStackTrace()
                ServerCommResult().apply {
                    errorInfo = ErrorInfo(FidoErrorParser.getCode(it), it.localizedMessage)
                }
            }
            .subscribeBy {
                listener.onComplete(it)
            }
    }

    override fun serviceSubmitFailedAuthData(bundle: Bundle, ixuafCommServiceListener: IXUAFCommServiceListener) {
        // Nothing is sent to the server; the listener is told of a fixed -1 error on the caller's
        // thread.
        ServerCommResult().apply {
            errorInfo = ErrorInfo(-1, "Error")
            ixuafCommServiceListener.onComplete(this)
        }
    }
}
