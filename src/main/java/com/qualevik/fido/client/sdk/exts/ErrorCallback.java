package com.qualevik.fido.client.sdk.exts;

/**
 * Receives errors from asynchronous extension handling.
 */
public interface ErrorCallback {

    /**
     * @param trowable error that occurred
     */
    void onError(Exception trowable);
}
