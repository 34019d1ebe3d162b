/*
 * Wraps any of the three accepted application callback types behind the full
 * IAuthenticationCallback. The completion and failure results always reach the application. Each
 * optional step is passed on only when the callback implements the matching interface; otherwise
 * it is dropped and the step's own callback is never called.
 */
package com.qualevik.fido.client.sdk.authMan;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.BackupAuthenticatorInfo;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IAuthenticationListener;
import com.qualevik.fido.client.sdk.core.IChooseAccount;
import com.qualevik.fido.client.sdk.core.IChooseAccountCallback;
import com.qualevik.fido.client.sdk.core.IChooseAuthenticator;
import com.qualevik.fido.client.sdk.core.IChooseAuthenticatorCallback;
import com.qualevik.fido.client.sdk.core.IChooseBackupAuthenticator;
import com.qualevik.fido.client.sdk.core.IDisplayTransaction;
import com.qualevik.fido.client.sdk.core.IDisplayTransactionCallback;
import com.qualevik.fido.client.sdk.core.IExternalUafAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticate;
import com.qualevik.fido.client.sdk.core.IServerDataAuthenticateCallback;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationExCallback;
import com.qualevik.fido.client.sdk.core.IUserLockWarningListener;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;

/**
 * Gives the authentication flow one callback whatever the application supplied: each call goes to
 * the application's callback when it implements that part, and is dropped otherwise.
 */
public class AuthenticationCallbackAdapter implements IAuthenticationCallback {

    /**
     * Typed for the two result methods, which every accepted callback type provides.
     */
    private final IExternalUafAuthenticationCallback resultCallback;
    /**
     * Kept as Object so each optional step can test by instanceof which extra interfaces the
     * application implemented.
     */
    private final Object callback;

    public AuthenticationCallbackAdapter(IAuthenticationCallback callback) {
        // Every constructor stores the same object in both fields; only the declared type differs.
        this.resultCallback = callback;
        this.callback = callback;
    }

    public AuthenticationCallbackAdapter(IUafAuthenticationExCallback callback) {
        this.resultCallback = callback;
        this.callback = callback;
    }

    public AuthenticationCallbackAdapter(IUafAuthenticationCallback callback) {
        this.resultCallback = callback;
        this.callback = callback;
    }

    @Override
    public void onUafAuthenticationComplete(String response) {
        // Forwarded unconditionally, as every accepted callback type has this method.
        resultCallback.onUafAuthenticationComplete(response);
    }

    @Override
    public void onUafAuthenticationFailed(Error error) {
        resultCallback.onUafAuthenticationFailed(error);
    }

    @Override
    public void chooseAuthenticator(Authenticator[][] authenticators, IChooseAuthenticatorCallback chooseCallback) {
        // If the application does not choose authenticators, chooseCallback is never answered from
        // here.
        if (callback instanceof IChooseAuthenticator) {
            ((IChooseAuthenticator) callback).chooseAuthenticator(authenticators, chooseCallback);
        }
    }

    @Override
    public void onPagedUIAuthenticatorsReady(PagedUIAuthenticators pagedUIAuthenticators) {
        // Paged UI authenticators are reported only to callbacks that also choose authenticators.
        if (callback instanceof IChooseAuthenticator) {
            ((IChooseAuthenticator) callback).onPagedUIAuthenticatorsReady(pagedUIAuthenticators);
        }
    }

    @Override
    public void chooseAccount(AccountInfo[] accounts, IChooseAccountCallback chooseCallback) {
        // Without IChooseAccount the account list is dropped and chooseCallback is never called.
        if (callback instanceof IChooseAccount) {
            ((IChooseAccount) callback).chooseAccount(accounts, chooseCallback);
        }
    }

    @Override
    public void displayTransaction(Transaction transaction, IDisplayTransactionCallback displayCallback) {
        // Without IDisplayTransaction the transaction is not shown and displayCallback is never
        // called.
        if (callback instanceof IDisplayTransaction) {
            ((IDisplayTransaction) callback).displayTransaction(transaction, displayCallback);
        }
    }

    @Override
    public void onServerData(String serverData, IServerDataAuthenticateCallback serverDataCallback) {
        // Without IServerDataAuthenticate the server data is dropped and serverDataCallback is
        // never called.
        if (callback instanceof IServerDataAuthenticate) {
            ((IServerDataAuthenticate) callback).onServerData(serverData, serverDataCallback);
        }
    }

    @Override
    public void onChooseBackupAuthenticator(BackupAuthenticatorInfo backupAuthenticatorInfo) {
        // Backup authenticator info reaches only applications implementing
        // IChooseBackupAuthenticator.
        if (callback instanceof IChooseBackupAuthenticator) {
            ((IChooseBackupAuthenticator) callback).onChooseBackupAuthenticator(backupAuthenticatorInfo);
        }
    }

    @Override
    public void onAuthenticationAttemptFailed(Authenticator authenticator, Bundle data) {
        // Failed attempts are reported only to an IAuthenticationListener; otherwise they go
        // unseen.
        if (callback instanceof IAuthenticationListener) {
            ((IAuthenticationListener) callback).onAuthenticationAttemptFailed(authenticator, data);
        }
    }

    @Override
    public void onUserLockWarning() {
        // Lock warnings reach only an IUserLockWarningListener.
        if (callback instanceof IUserLockWarningListener) {
            ((IUserLockWarningListener) callback).onUserLockWarning();
        }
    }
}
