/*
 * Registers a FIDO user as an Rx Completable. It first initialises the FIDO SDK, then fetches a
 * user challenge pair on the IO scheduler, gives its second value to the challenge provider and
 * passes its first value, the email, to registration. The callbacks from the SDK's init and from
 * IXUAF registration are bridged into one emitter, which ends the Completable by completing or by
 * emitting an error.
 */
package com.qualevik.glide.person.domain.registration

import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.glide.person.domain.config.ConfigurationRepository
import com.qualevik.nfc.fido.extensions.registerWithUsername
import com.qualevik.nfc.fido.idx.RegistrationChallengeProvider
import com.qualevik.nfc.fido.interactors.InitFidoSdkUseCase
import com.qualevik.nfc.fido.local.FidoStore
import com.lantaren.lib.core.domain.BaseInteractorCompletable
import com.lantaren.lib.core.utils.result.FidoException
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class RegisterUserUseCase @Inject constructor(
    private val ixuaf: IXUAF,
    private val configurationRepository: ConfigurationRepository,
    private val registrationChallengeProvider: RegistrationChallengeProvider,
    private val iniitFidoSdkUseCase: InitFidoSdkUseCase,
    private val fidoStore: FidoStore,
) : BaseInteractorCompletable<Unit>() {

    override fun buildExecute(params: Unit): Completable {
        return Completable.create { emmiter ->

            iniitFidoSdkUseCase.execute { result ->
                if (result is InitFidoSdkUseCase.FidoInitResult.OnComplete) {
                    // The map step stores the challenge before onSuccess runs, so the provider
                    // holds it by the time fidoRegister starts registration.
                    configurationRepository.getUserChallenge()
                        .subscribeOn(Schedulers.io())
                        .map {
                            registrationChallengeProvider.setChallenge(it.second)
                            it.first
                        }
                        .subscribeBy(
                            onSuccess = { email ->
                                fidoRegister(email, emmiter)
                            },
                            onError = { error ->
                                emmiter.onError(error)
                            },
                        )
                } else if (result is InitFidoSdkUseCase.FidoInitResult.OnError) {
                    // An init failure is wrapped as IllegalStateException with the SDK's message;
                    // init results other than OnComplete and OnError emit nothing here.
                    emmiter.onError(IllegalStateException(result.message))
                }
            }
        }
    }

    private fun fidoRegister(email: String, emmiter: CompletableEmitter) {
        // Any non-null stored username counts as an existing registration, so the Completable
        // completes without calling IXUAF.
        if (fidoStore.getFidoConfig().username != null) {
            Timber.d("fido user already exists")
            emmiter.onComplete()
            return
        }
        ixuaf.registerWithUsername(email) { handler ->
            handler.onComplete {
                emmiter.onComplete()
            }
            handler.onFailed { error ->
                emmiter.onError(FidoException(error.code, error.message))
            }
            // An expiry warning ends the registration as an error, not a completion.
            handler.onExpiryWarning { _ ->
                emmiter.onError(UnknownError("Expiry Warning"))
            }
            // The first offered authenticator is submitted for the user, with no choice among the
            // list.
            handler.onAuthListAvailable { authList ->
                ixuaf.submitUserSelectedAuth(authList[0])
            }
        }
    }
}
