/*
 * Starts authentication for a user name with extras and an authenticator filter, in three forms
 * that differ only in callback type; setRetryLimit sets the retry limit an implementation applies.
 */
package com.qualevik.fido.client.sdk.auth;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.AuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationCallback;
import com.qualevik.fido.client.sdk.core.IUafAuthenticationExCallback;

public interface AuthenticationInvoker {

    void setRetryLimit(int retryLimit);

    void authenticateLegacy(String userName, Bundle extras, IFidoSdk.AuthenticatorFilter filter, IUafAuthenticationCallback callback);

    void authenticateLegacyEx(String userName, Bundle extras, IFidoSdk.AuthenticatorFilter filter, IUafAuthenticationExCallback callback);

    void authenticate(String userName, Bundle extras, IFidoSdk.AuthenticatorFilter filter, AuthenticationCallback callback);

}
