/*
 * initialize returns nothing, and its outcome arrives only through InitializeCallback, with a
 * failure carrying its Throwable. Readiness is therefore known only once a callback fires.
 */
package com.qualevik.sdk.authenticator;

import android.content.Context;
import android.os.Bundle;

/**
 * An authenticator loaded by class name and initialized asynchronously.
 */
public interface DynamicAuthenticator extends Authenticator {

    void initialize(Context context, Bundle options, CaptureFragmentFactory captureFragmentFactory, InitializeCallback callback);

    interface InitializeCallback {
        void onAuthenticatorInitSuccess();

        void onAuthenticatorInitFailure(Throwable error);
    }
}
