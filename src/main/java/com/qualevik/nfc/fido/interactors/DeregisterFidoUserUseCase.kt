/*
 * Removes the stored user's FIDO registrations. It first initialises the SDK, then collects the
 * AAIDs of every key held for the stored username. It hands those AAIDs and the Rx emitter to the
 * AAID deregistration use case, which must finish the Completable. Local FIDO data is cleared only
 * after that Completable completes. If init fails, its message becomes an IllegalStateException.
 */
package com.qualevik.nfc.fido.interactors

import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.nfc.fido.local.FidoStore

import io.reactivex.Completable
import io.reactivex.CompletableEmitter

import javax.inject.Inject

class DeregisterFidoUserUseCase @Inject constructor(
    val fidoSdk: IXUAF,
    private val fidoStore: FidoStore,
    private val initFidoSdkUseCase: InitFidoSdkUseCase,
    private val deregisterFidoAAIDsUseCase: DeregisterFidoAAIDsUseCase
) {

    var token = ""

    //Delete the User.
    fun execute(): Completable {
        return Completable.create { emmiter ->
            initFidoSdkUseCase.execute { result ->
                when (result) {
                    InitFidoSdkUseCase.FidoInitResult.OnComplete -> deleteUser(emmiter)
                    is InitFidoSdkUseCase.FidoInitResult.OnError -> {
                        val error = IllegalStateException(result.message)
                        emmiter.onError(error)
                    }
                }
            }
        }.doOnComplete {
            fidoStore.clear()
        }
    }

	internal fun deleteUser(emitter: CompletableEmitter) {
        // Keys are looked up by the username taken from the stored FIDO config.
        val keys = fidoSdk.getKeys(null, fidoStore.getFidoConfig().username)
        val aaids = keys.map { it.aaid }.toTypedArray()

        deregisterFidoAAIDsUseCase.buildRx(aaids, emitter)
    }
}
