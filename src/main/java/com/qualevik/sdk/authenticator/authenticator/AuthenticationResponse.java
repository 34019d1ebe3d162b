/*
 * Holds a key string array and an extensions Bundle set at construction; both getters return those
 * same references, not copies.
 */
package com.qualevik.sdk.authenticator.authenticator;

import android.os.Bundle;

public class AuthenticationResponse {

    private Bundle extensions;
    private String[] keys;

    public AuthenticationResponse(String[] keys, Bundle extensions) {
        this.keys = keys;
        this.extensions = extensions;
    }

    public Bundle getExtensions() {
        return extensions;
    }

    public String[] getKeys() {
        return keys;
    }
}
