/*
 * Process-wide singleton that posts an authentication outcome to a held Android Handler, as
 * message code 0 with the response string or code 1 with the Error. These codes match the ones
 * ExternalAuthenticationNotifier's handler reads. Each post is dropped while no handler is held.
 */
package com.qualevik.fido.client.sdk.auth;

import android.os.Handler;

import com.qualevik.fido.client.sdk.core.Error;

/**
 * Posts the UAF response message or the error to a handler.
 *
 * @exclude
 *
 */
public class InternalAuthenticationNotifier {

    private static InternalAuthenticationNotifier instance = new InternalAuthenticationNotifier();

    private Handler handler;


    private InternalAuthenticationNotifier() {
    }

    public static InternalAuthenticationNotifier getInstance() {
        return instance;
    }

    public void postAuthenticationComplete(String data) {
        if (handler != null) {
            handler.obtainMessage(0, data).sendToTarget();
        }
    }

    public void postAuthenticationFailed(Error error) {
        if (handler != null) {
            handler.obtainMessage(1, error).sendToTarget();
        }
    }

}
