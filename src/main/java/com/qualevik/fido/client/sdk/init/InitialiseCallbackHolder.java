/*
 * A single process-wide holder for one initialise callback, so the initialiser can store it and
 * InitialiseSdkActivity can read it later. Both accessors synchronize on the same instance, and a
 * later set replaces the earlier callback.
 */
package com.qualevik.fido.client.sdk.init;

import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;

/**
 * Hands the initialiser's callback to InitialiseSdkActivity, which reports to it when the native
 * ASMs and clients are set up.
 */
public class InitialiseCallbackHolder {

    private static final InitialiseCallbackHolder instance = new InitialiseCallbackHolder();

    private IUafInitialiseCallback callback;

    public static InitialiseCallbackHolder getInstance() {
        return instance;
    }

    public synchronized void setCallback(IUafInitialiseCallback callback) {
        this.callback = callback;
    }

    public synchronized IUafInitialiseCallback getCallback() {
        return callback;
    }
}
