/*
 * Merges the external UAF client result callback, authentication events and user lock warnings
 * into one listener type, and adds an onUiDismissed hook.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.core.IAuthenticationListener;
import com.qualevik.fido.client.sdk.core.IExternalUafAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IUserLockWarningListener;

public interface AuthenticationUiListener extends IExternalUafAuthenticationCallback, IAuthenticationListener, IUserLockWarningListener {

	void onUiDismissed();
}
