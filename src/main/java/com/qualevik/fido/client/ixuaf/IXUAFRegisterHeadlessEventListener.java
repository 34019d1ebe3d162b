/*
 * Receives the events of a headless registration: a group of authenticators ready for the user,
 * success, failure with its error, a lock warning and expiry warnings.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;

public interface IXUAFRegisterHeadlessEventListener {
    void onReadyToAuthenticate(AuthenticatorChoiceGroup authenticatorChoiceGroup);

    void onRegistrationComplete();

    void onRegistrationFailed(Error error);

    void onUserLockWarning();

    void onExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] warnings);
}
