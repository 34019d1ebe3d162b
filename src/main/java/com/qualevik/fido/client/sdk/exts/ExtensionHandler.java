package com.qualevik.fido.client.sdk.exts;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.model.Extension;

/**
 * Handles requests and session status, and decides which extensions are sent to the server.
 */
public interface ExtensionHandler {

    /**
     * Handles a request; errors are reported through the callback.
     */
    void handleRequest(AuthRequest authRequest, ErrorCallback callback);

    /**
     * Handles the status of a session.
     */
    void handleSession(AuthStatus authStatus);

    /**
     * @param signableExtensions
     * @return extensions to be sent / included on requests to server
     */
    Extension[] filterExtensions(Extension[] signableExtensions);

    default void generateExtensions(AuthRequest authRequest, ErrorCallback callback) {
        handleRequest(authRequest, callback);
    }

    default void generate(AuthRequest authRequest, ErrorCallback callback) {
        handleRequest(authRequest, callback);
    }

    default void generateExtensions(AuthStatus authStatus) {
        handleSession(authStatus);
    }

    default void applyExtensions(AuthStatus authStatus) {
        handleSession(authStatus);
    }

    default Extension[] apply(Extension[] extensions) {
        return filterExtensions(extensions);
    }
}
