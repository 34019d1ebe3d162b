/*
 * Two-way result: a response string on success, or a code and a message on failure.
 */
package com.qualevik.fido.client.ixuaf;

/**
 * Result of an operation started with a given AAID.
 */
public interface IXUAFCallback {
    void onAuthenticationComplete(String response);

    void onAuthenticationFailed(int errorCode, String errorMessage);
}
