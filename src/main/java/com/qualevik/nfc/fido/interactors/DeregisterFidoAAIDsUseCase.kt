package com.qualevik.nfc.fido.interactors

import com.qualevik.fido.client.ixuaf.IXUAF
import com.qualevik.fido.client.ixuaf.IXUAFDeregisterEventListener
import com.qualevik.fido.client.sdk.core.SingleShotDeregistrationRequest
import com.qualevik.fido.client.sdk.exception.UafProcessingException
import com.qualevik.nfc.fido.local.FidoStore
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import timber.log.Timber

/**
 * encapsulates retrieval of deregistration requests from a list of AAIDs
 * and calling of IXUAF
 */
class DeregisterFidoAAIDsUseCase @Inject constructor(
    val fidoSdk: IXUAF,
    private val fidoStore: FidoStore,
    private val initFidoSdkUseCase: InitFidoSdkUseCase
) {
    /**
     * deregisters Fido authenticators by AAID
     * buildRx is called in initFidoSdkUseCase callback once the fido sdk is initialized
     */
    fun execute(vararg aaids: String): Completable {
        return Completable.create { emmiter ->
            initFidoSdkUseCase.execute {
                when (it) {
                    InitFidoSdkUseCase.FidoInitResult.OnComplete -> {
                        buildRx(aaids, emmiter)
                    }
                    is InitFidoSdkUseCase.FidoInitResult.OnError -> {
                        emmiter.onError(IllegalStateException(it.message))
                    }
                }
            }
        }
    }

    fun buildRx(aaids: Array<out String>, emitter: CompletableEmitter) {
        val requests = createDeregistrationRequests(*aaids)
        deregisterAAID(requests, emitter)
    }

    /**
     * retrieves fido config and builds deregistration requests for the AAIDs registered with IXUAF
     */
    private fun createDeregistrationRequests(vararg aiids: String): LinkedList<String> {

        // Only the AAIDs that IXUAF reports as registered for the stored username produce a
        // request; others are dropped silently.
        val fidoConfig = fidoStore.getFidoConfig()
        val requests = LinkedList<String>()

        for (aiid in aiids) {
            try {
                if (fidoSdk.isRegistered(aiid, fidoConfig.username, null)) {
                    requests.add(
                        SingleShotDeregistrationRequest.createWithAuthenticatorForSingleAccount(
                            null,
                            fidoConfig.username!!,
                            aiid
                        ).toString()
                    )
                }
            } catch (uafProcessingException: UafProcessingException) {
                uafProcessingException.printStackTrace()
            }
        }
        // May be empty, in which case deregisterAAID completes at once without calling IXUAF.
        return requests
    }

    /**
     * calls fido to deregister authenticators, one request after another
     *
     * @param deregRequests enqueued list of deregistration requests
     * @param emitter callback to notify on aaid deregistration result
     */
    internal fun deregisterAAID(deregRequests: Queue<String>, emitter: CompletableEmitter) {
        // An empty queue completes immediately; with no AAIDs registered, execute finishes without
        // an error.
        if (deregRequests.isEmpty()) {
            emitter.onComplete()
            return
        }
        // poll removes the head, so each recursive call handles the next request and the queue
        // shrinks to empty.
        val aaid = deregRequests.poll()
        fidoSdk.deregisterWithMessage(aaid, object : IXUAFDeregisterEventListener {
            override fun onDeregistrationComplete() {
                if (Timber.treeCount > 0) {
                    Timber.d("onDeregistrationComplete: ")
                }
                if (deregRequests.isEmpty()) {
                    emitter.onComplete()
                } else {
                    // Requests run strictly one after another: the next is sent only from the
                    // completion callback of the previous one.
                    deregisterAAID(deregRequests, emitter)
                }
            }

            override fun onDeregistrationFailed(i: Int, message: String) {
                if (Timber.treeCount > 0) {
                    Timber.d("onDeregistrationFailed: ")
                }
                // The first failure ends the whole chain; any requests still queued are not
                // attempted.
                emitter.onError(IllegalAccessError(message))
            }
        })
    }
}
