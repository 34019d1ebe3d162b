/*
 * Registration listener built from the external, authentication and lock-warning callbacks; by
 * default a cancellation is handled as onRegistrationFinished.
 */
package com.qualevik.fido.client.sdk.reg;

import com.qualevik.fido.client.sdk.core.IAuthenticationListener;
import com.qualevik.fido.client.sdk.core.IExternalUafRegistrationCallback;
import com.qualevik.fido.client.sdk.core.IUserLockWarningListener;

public interface RegistrationCallback extends IExternalUafRegistrationCallback, IAuthenticationListener, IUserLockWarningListener {
    void onRegistrationFinished();

    default void onCancelled() {
        onRegistrationFinished();
    }
}
