/*
 * Ensures a face authenticator exists for the user in the FIDO client, then proves it. After the
 * SDK initializes, it checks for a face registration under the stored username. If one exists, it
 * runs a single-shot face authentication. Otherwise it loads the user configuration, fetches a
 * face registration challenge from the IDX API, hands it to the challenge provider and registers
 * under the user's email. Results flow back through the one CompletableEmitter passed down each
 * path, and creation runs on the IO scheduler.
 */
package com.qualevik.glide.person.domain.mydocuments.usercases

import android.os.Bundle
import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.fido.client.sdk.core.SingleShotAuthenticationRequest
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.glide.person.domain.config.UserConfiguration
import com.qualevik.nfc.fido.extensions.registerWithUsername
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.qualevik.nfc.fido.interactors.DeviceAuthListener
import com.qualevik.nfc.fido.interactors.FidoAuthenticationResult
import com.qualevik.nfc.fido.interactors.FidoDeviceAAID
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase
import com.qualevik.nfc.fido.local.FidoStore
import com.qualevik.nfc.fido.network.AuthException
import com.qualevik.nfc.fido.network.IdxApi
import com.qualevik.nfc.fido.network.model.IdxRegistrationChallengeResponse
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import com.lantaren.lib.core.utils.result.FidoException
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class RegisterUserFaceUseCase @Inject internal constructor(
    private val idxApi: IdxApi,
    private val ixuaf: IXUAF,
    private val configurationRepository: ConfigurationRepository,
    private val registrationChallengeProvider: RegistrationChallengeProvider,
    private val initFidoSdkUseCase: InitFidoSdkUseCase,
    private val fidoStore: FidoStore
) : BaseInteractorCompletable<Unit>(){

    /**
     * Nothing is emitted until the init callback fires; init results other than OnComplete or
     * OnError leave the Completable pending.
     */
    override fun buildExecute(params: Unit): Completable{
        return Completable.create {
            emmiter ->
            initFidoSdkUseCase.execute(){
                if(it == InitFidoSdkUseCase.FidoInitResult.OnComplete) {
                    // Requires a username in the FIDO config; a null value throws
                    // NullPointerException here.
                    val username = fidoStore.getFidoConfig().username!!
                    // An existing face registration skips registration and goes straight to
                    // authentication with the loaded user configuration.
                    if(ixuaf.isRegistered(FidoDeviceAAID.AAID_FACE.value, username, null)) {
                        configurationRepository.getUserConfiguration()
                         .subscribeOn(Schedulers.computation())
                         .subscribeBy(
                             onError = { emmiter.onError(IllegalStateException(it.message)) },
                             onSuccess = { user -> singlShotFace(user, username, emmiter) }
                         )
                    }
                    else {
                        // The user configuration is fetched first because the challenge request is
                        // keyed by user.id and registration uses user.email.
                        configurationRepository.getUserConfiguration()
                         .flatMap { user-> idxApi.getFaceRegistrationChalange(user.id)
                                                 .subscribeOn(
                                                     Schedulers.io()
                                                 )
                                                 .map<Pair<UserConfiguration, IdxRegistrationChallengeResponse?>> { Pair(user, it) }
                                                 .onErrorReturn {
                                                     // A failed challenge request still emits the user, without a challenge
                                                     it.printStackTrace()
                                                     // A null challenge makes the !! in doOnSuccess
                                                     // throw, which RxJava routes to doOnError, so the
                                                     // emitter fails with IllegalStateException carrying
                                                     // that message.
                                                     return@onErrorReturn Pair(user, null)
                                                 } }
                         .doOnSuccess  {
                             (user, challange) ->
                                     registrationChallengeProvider.setChallenge(RegistrationChallengeProvider.Challenge(challange!!.fidoRegRequest, user.id, challange.id))
                         }
                         .doOnError { emmiter.onError(IllegalStateException(it.message)) }
                         .subscribeBy(
                             onError = { },
                             onSuccess = { fidoRegister(it.first.email, emmiter) }
                         )
                    }
                }
                else if(it is InitFidoSdkUseCase.FidoInitResult.OnError){
                    // SDK init failures are rewrapped as IllegalStateException with the init
                    // message.
                    emmiter.onError(IllegalStateException(it.message))
                }
            }
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Builds a single-shot request bound to the face AAID with the device-info extension set to
     * "true", serialized to a string for authenticateWithMessage.
     */
    private fun singlShotFace(user: UserConfiguration, userName: String, emmiter: CompletableEmitter) {
        val request = SingleShotAuthenticationRequest.createUserAuthWithAuthenticator(
                null,
                userName,
                FidoDeviceAAID.AAID_FACE.value
        ).addExtension("com.qualevik.sdk.deviceInfo", "true").toString()


        Timber.d("SingleShotAuthUseCase: call fido authWithMessage")
        // Success completes and Failed errors with AuthException carrying the SDK error code; any
        // other result leaves the emitter untouched.
        ixuaf.authenticateWithMessage(request, null, DeviceAuthListener(ixuaf) {
            Timber.d("SingleShotAuthUseCase: authWithMessage response $it")

            if(it == FidoAuthenticationResult.Success) {
                emmiter.onComplete()
            }
            else if(it is FidoAuthenticationResult.Failed) {
                emmiter.onError(AuthException(it.error.code, it.error.message))
            }

        })
    }

    /**
     * Re-checks registration right before registering, so a face registration that now exists
     * fails with "Already Registered" instead of registering twice.
     */
    private fun fidoRegister(email:String, emmiter: CompletableEmitter) {
        val username = fidoStore.getFidoConfig().username!!
        if(ixuaf.isRegistered(FidoDeviceAAID.AAID_FACE.value, username, null)) {
            Timber.d("fido user face already exists")
            emmiter.onError(IllegalStateException("Already Registered"))
            return
        }
        // The face AAID travels to the client in an extension bundle under the passcode key.
        val registrationExtensions = Bundle().apply {
            putString("com.qualevik.passcode.value", FidoDeviceAAID.AAID_FACE.value)
        }

        ixuaf.registerWithUsername(
                email,
                registrationExtensions
         , { listener -> listener.apply {
            onComplete { emmiter.onComplete() }
            onFailed {emmiter.onError(FidoException(it.code, it.message?:"Internal error")) }
            // An expiry warning is treated as a failure rather than a completion.
            onExpiryWarning { emmiter.onError(UnknownError("Expiry Warning")) }
            // Always submits the first offered authenticator without user choice; an empty list
            // throws IndexOutOfBoundsException.
            onAuthListAvailable { ixuaf.submitUserSelectedAuth(it[0]) }

        } }
        )
    }

}
