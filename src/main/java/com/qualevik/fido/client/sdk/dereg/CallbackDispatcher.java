package com.qualevik.fido.client.sdk.dereg;

import android.os.Handler;
import android.os.Message;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafDeregistrationCallback;

/**
 * Class handles a response from a UAF authenticator operation and responds to the callback.
 *
 */
public class CallbackDispatcher {

    /**
     * Created eagerly, so every caller shares one dispatcher and one handler.
     */
    private static CallbackDispatcher instance = new CallbackDispatcher();

    private Handler handler;

    /**
     * Private constructor to force use as a singleton.
     */
    private CallbackDispatcher() {}

    /**
     * Return the single instance of this class.
     *
     * @return The single instance of this class.
     */
    public static CallbackDispatcher getInstance() {
        return instance;
    }

    /**
     * Notification that the previous request has completed.
     */
    public void notifyComplete() {
        // Before a callback is set there is no handler, and notifications are dropped.
        if (handler != null) {
            // Message code 0 means complete and 1 means failed; these must match the switch in the
            // handler.
            handler.obtainMessage(0).sendToTarget();
        }
    }

    /**
     * Set the callback to be notified of the response.
     *
     * @param callback Callback to be notified.
     */
    public void setCallback(IUafDeregistrationCallback callback) {
        // Each call replaces the handler, so only the latest callback gets later notifications.
        handler = new Handler(new CallbackHandler(callback));
    }

    /**
     * Notify of an error.
     *
     * @param error Data to be sent to the callback.
     */
    public void notifyFailed(Error error) {
        if (handler != null) {
            handler.obtainMessage(1, error).sendToTarget();
        }
    }


    /**
     * Callback handler
     */
    class CallbackHandler implements Handler.Callback {

        IUafDeregistrationCallback callback;

        /**
         * Constructor.
         *
         * @param callback Callback to be notified once a response is received.
         */
        public CallbackHandler(IUafDeregistrationCallback callback) {
            this.callback = callback;
        }

        /**
         * Notify the callback of completion or failure.
         *
         * @param msg The message to be handled.
         * @return True if handled: False otherwise
         */
        @Override
        public boolean handleMessage(Message msg) {

            // Unknown codes return false so the handler does not claim them.
            switch (msg.what) {
                case 0:
                    callback.onUafDeregistrationComplete();
                    return true;
                case 1:
                    // A failure message must carry an Error object in its obj field.
                    callback.onUafDeregistrationFailed(((Error)msg.obj).getCode(),
                            ((Error)msg.obj).getMessage());
                    return true;
                default:
                    return false;
            }

        }
    }
}
