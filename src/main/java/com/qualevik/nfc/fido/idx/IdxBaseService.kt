/*
 * Supplies default bodies for the IXUAFCommService calls listed here, so an implementing class
 * only needs to override the calls it handles. Each default except serviceAuthenticate writes one
 * debug line naming its method, without logging any arguments. None of them invokes the listener
 * it receives, so a caller waiting on that listener gets no callback from a default.
 */
package com.qualevik.nfc.fido.idx

import android.os.Bundle
import com.qualevik.fido.client.ixuaf.IXUAFCommService
import com.qualevik.fido.client.ixuaf.IXUAFCommServiceListener
import timber.log.Timber

interface IdxBaseService : IXUAFCommService {

    override fun serviceRequestRegistrationWithUsername(
        username: String,
        listener: IXUAFCommServiceListener
    ) {
        // Checking treeCount first skips building the interpolated message when no Timber tree is
        // planted, since nothing would be logged.
        if (Timber.treeCount > 0) {
            Timber.d("${IdxBaseService::serviceRequestRegistrationWithUsername.name}: ")
        }
    }

    override fun serviceRegister(
        fidoAuthenticationResponse: String,
        listener: IXUAFCommServiceListener
    ) {
        if (Timber.treeCount > 0) {
            Timber.d("${IdxBaseService::serviceRegister.name}: ")
        }
    }

    override fun serviceRequestDeregistration(
        s: String,
        ixuafCommServiceListener: IXUAFCommServiceListener
    ) {
        if (Timber.treeCount > 0) {
            Timber.d("${IdxBaseService::serviceRequestDeregistration.name}: ")
        }
    }

    /**
     * Unlike the other defaults this body is empty, so it neither logs nor calls the listener.
     */
    override fun serviceAuthenticate(
        fidoAuthenticationRequest: String?,
        fidoAuthenticationResponse: String,
        username: String?,
        listener: IXUAFCommServiceListener
    ) {
    }

    override fun serviceUpdate(
        serverData: String,
        username: String,
        ixuafCommServiceListener: IXUAFCommServiceListener
    ) {
        if (Timber.treeCount > 0) {
            Timber.d("${IdxBaseService::serviceUpdate.name}: ")
        }
    }

    override fun serviceSubmitFailedAuthData(
        bundle: Bundle,
        ixuafCommServiceListener: IXUAFCommServiceListener
    ) {
        if (Timber.treeCount > 0) {
            Timber.d("${IdxBaseService::serviceSubmitFailedAuthData.name}: ")
        }
    }

    override fun serviceRequestRegistrationPolicy(ixuafCommServiceListener: IXUAFCommServiceListener) {
        if (Timber.treeCount > 0) {
            Timber.d("${IdxBaseService::serviceRequestRegistrationPolicy.name}: ")
        }
    }

    /**
     * The params Bundle is ignored here; only the method name reaches the log.
     */
    override fun serviceRequestAuthenticationWithParams(
        params: Bundle,
        listener: IXUAFCommServiceListener
    ) {
        if (Timber.treeCount > 0) {
            Timber.d("${IdxBaseService::serviceRequestAuthenticationWithParams.name}: ")
        }
    }
}
