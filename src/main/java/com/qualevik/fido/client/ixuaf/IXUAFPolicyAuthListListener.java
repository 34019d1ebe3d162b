/*
 * Receives an array of AuthenticatorReg on success, or an error code and a message.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.model.AuthenticatorReg;

public interface IXUAFPolicyAuthListListener {
    void onPolicyAuthListAvailable(AuthenticatorReg[] authenticators);

    void onError(int errorCode, String errorMessage);
}
