package com.qualevik.fido.client.sdk.core;

/**
 * A set of extended callbacks from the SDK to the application returned during an {@link IFidoSdk#register(java.lang.String, IUafRegistrationExCallback)} operation.
 */
public interface IUafRegistrationExCallback extends IExternalUafRegistrationCallback,
		IChooseAuthenticator,
		IServerDataAuthenticate,
		IAuthenticationListener,
		IUserLockWarningListener {

}
