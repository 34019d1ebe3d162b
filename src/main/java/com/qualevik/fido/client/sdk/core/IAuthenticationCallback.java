package com.qualevik.fido.client.sdk.core;

/**
 * A set of callbacks from the SDK to the application returned during an authentication operation.
 */
public interface IAuthenticationCallback extends IExternalUafAuthenticationCallback,
    IChooseAuthenticator,
    IChooseAccount,
    IDisplayTransaction,
    IServerDataAuthenticate,
    IChooseBackupAuthenticator,
    IAuthenticationListener,
    IUserLockWarningListener {

}
