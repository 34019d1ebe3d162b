package com.qualevik.fido.client.sdk.core;

/**
 * A set of extended callbacks from the SDK to the application returned during an {@link IFidoSdk#authenticate(String, IUafAuthenticationExCallback)} operation.
 */
public interface IUafAuthenticationExCallback extends IExternalUafAuthenticationCallback,
    IChooseAuthenticator,
    IChooseAccount,
    IDisplayTransaction,
    IServerDataAuthenticate,
    IChooseBackupAuthenticator {

}
