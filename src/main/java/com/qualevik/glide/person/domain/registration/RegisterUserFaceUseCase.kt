/*
 * Registers the current user with the FIDO client as a Completable. The SDK is initialised first;
 * then the user challenge is fetched on the io scheduler, its second element is stored in the
 * challenge provider, and its first drives registration. Every outcome, from init errors to the
 * registration listener's callbacks, ends the same emitter. Registration is skipped when FidoStore
 * already holds a username.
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

class RegisterUserFaceUseCase @Inject constructor(
    private val ixuaf: IXUAF, private val configurationRepository: ConfigurationRepository,
    private val registrationChallengeProvider: RegistrationChallengeProvider,
    private val iniitFidoSdkUseCase: InitFidoSdkUseCase,
    private val fidoStore: FidoStore
) : BaseInteractorCompletable<Unit>() {

    /**
     * Initializes the FIDO SDK first, then fetches the user challenge and registers the user with FIDO.
     */
    override fun buildExecute(params: Unit): Completable {
        // Completable.create bridges the callback-based init and listener APIs; nothing runs until
        // subscription, and the Completable ends only when a callback below calls emmiter.
        return Completable.create { emmiter ->
            iniitFidoSdkUseCase.execute {
                // An OnError result has its message wrapped in IllegalStateException, so
                // subscribers see an init failure as this Completable's error.
                when (it) {
                    InitFidoSdkUseCase.FidoInitResult.OnComplete -> {
                        // The challenge must be on the provider before fidoRegister runs, so the
                        // map step stores pair.second first and passes pair.first on as the email;
                        // a fetch error goes straight to emmiter.
                        configurationRepository.getUserChallenge().subscribeOn(Schedulers.io()).map { resultPair ->
                            registrationChallengeProvider.setChallenge(resultPair.second)
                            resultPair.first
                        }
                            .subscribeBy(onError = { error -> emmiter.onError(error) }) { email ->
                                fidoRegister(email, emmiter)
                            }
                    }
                    is InitFidoSdkUseCase.FidoInitResult.OnError -> emmiter.onError(IllegalStateException(it.message))
                }
            }

        }
    }


    private fun fidoRegister(email: String, emmiter: CompletableEmitter) {
        // A username already in the stored FIDO config counts as registered, so the Completable
        // completes without calling the FIDO client.
        if (fidoStore.getFidoConfig().username != null) {
            Timber.d("fido user already exists")
            emmiter.onComplete()
            return
        }
        ixuaf.registerWithUsername(email) { listener -> listener.apply {
            onComplete {
                emmiter.onComplete()
            }
            onFailed {
                emmiter.onError(FidoException(it.code, it.message))
            }
            // An expiry warning ends the flow with an error instead of continuing registration.
            onExpiryWarning {
                emmiter.onError(UnknownError("Expiry Warning"))
            }
            onAuthListAvailable {
                // The first authenticator offered is submitted without asking the user, so the
                // list order decides which one is registered.
                ixuaf.submitUserSelectedAuth(it[0])
            }
        } }
    }
}
