/*
 * Reports whether SDK initialisation completed or failed, with error code and message.
 */
package com.qualevik.fido.client.ixuaf;

public interface IXUAFInitialiseListener {
    void onInitialiseComplete();
    void onInitialiseFailed(int errorCode, String errorMessage);
}
