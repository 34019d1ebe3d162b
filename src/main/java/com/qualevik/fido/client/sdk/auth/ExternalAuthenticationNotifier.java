/*
 * Process-wide singleton that delivers an authentication outcome to an external callback through
 * an Android Handler. setCallback wraps the callback in CallbackMessageHandler and builds the
 * Handler. The post methods enqueue message code 0 with the response string or code 1 with the
 * Error, which handleMessage casts back and forwards. Posts made before any setCallback are
 * dropped.
 */
package com.qualevik.fido.client.sdk.auth;

import android.os.Handler;
import android.os.Message;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IExternalUafAuthenticationCallback;

/**
 * Posts the UAF response message or the error to a handler that forwards it to the external callback.
 *
 * @exclude
 *
 */
public class ExternalAuthenticationNotifier {

    private static ExternalAuthenticationNotifier instance = new ExternalAuthenticationNotifier();

    private Handler handler;


    class CallbackMessageHandler implements Handler.Callback {

        IExternalUafAuthenticationCallback callback;

        public CallbackMessageHandler(IExternalUafAuthenticationCallback callback) {
            super();
            this.callback = callback;
        }

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {

                case 0:
                    callback.onUafAuthenticationComplete((String) msg.obj);
                    return true;

                case 1:
                    callback.onUafAuthenticationFailed((Error) msg.obj);
                    return true;

            }

            // Any other code returns false, leaving the message to the Handler's own
            // handleMessage.
            return false;
        }

    }


    private ExternalAuthenticationNotifier() {
    }

    public void setCallback(IExternalUafAuthenticationCallback callback) {
        // Handler(Callback) attaches to the calling thread's Looper, so the callback runs on the
        // thread that called setCallback; calling setCallback again replaces the handler and the
        // callback.
        handler = new Handler(new CallbackMessageHandler(callback));
    }

    public static ExternalAuthenticationNotifier getInstance() {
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
