/*
 * Contract for setting up the SDK from a configuration bundle and a capture-fragment factory, with
 * completion reported through the callback; isInitialised reports whether that setup has happened.
 */
package com.qualevik.fido.client.sdk.init;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;

/**
 * Initialises the SDK: its stores, its authenticators and the native ASMs and clients.
 */
public interface Initialiser {

    void initialise(Bundle bundle, CaptureFragmentFactory captureFragmentFactory, IUafInitialiseCallback initialiseCallback);

    boolean isInitialised();
}
