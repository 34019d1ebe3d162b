package com.qualevik.fido.client.sdk.core;

/**
 * A set of callbacks from the SDK to the application returned during an {@link IFidoSdk#register(java.lang.String, IUafRegistrationCallback)} operation.
 */
public interface IUafRegistrationCallback extends IExternalUafRegistrationCallback, IChooseAuthenticator {

}
