/*
 * Reports the end of a deregistration: completion, or a code and a message.
 */
package com.qualevik.fido.client.ixuaf;

public interface IXUAFDeregisterEventListener {
    void onDeregistrationComplete();

    void onDeregistrationFailed(int errorCode, String errorMessage);
}
