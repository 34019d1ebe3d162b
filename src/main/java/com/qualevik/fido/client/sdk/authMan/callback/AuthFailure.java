/*
 * A single callback for the end of an abort; finish is an alias of onFailure, and a null error is
 * the success case.
 */
package com.qualevik.fido.client.sdk.authMan.callback;

import com.qualevik.fido.client.sdk.core.Error;

/**
 * Told when an abort has finished; the error is null when the abort went well.
 */
public interface AuthFailure {

    void onFailure(Error error);

    default void finish(Error error) {
        onFailure(error);
    }
}
