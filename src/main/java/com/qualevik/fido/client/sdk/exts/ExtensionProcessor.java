/*
 * Processes an authentication request and hands its outcome to a ResultCallback.
 */
package com.qualevik.fido.client.sdk.exts;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;

public interface ExtensionProcessor {
    void process(AuthRequest authRequest, ResultCallback callback);
}
