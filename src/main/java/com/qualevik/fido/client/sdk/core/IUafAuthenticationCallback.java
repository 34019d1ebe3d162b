package com.qualevik.fido.client.sdk.core;

/**
 * A set of callbacks from the SDK to the application returned during an {@link IFidoSdk#authenticate(String, IUafAuthenticationCallback)} operation.
 */
public interface IUafAuthenticationCallback extends IExternalUafAuthenticationCallback,
    IChooseAuthenticator,
    IChooseAccount,
    IDisplayTransaction {

}
