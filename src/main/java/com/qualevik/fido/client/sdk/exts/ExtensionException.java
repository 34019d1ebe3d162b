/*
 * Unchecked exception for extension failures that keeps the underlying cause.
 */
package com.qualevik.fido.client.sdk.exts;

public class ExtensionException extends RuntimeException {

    public ExtensionException(String message, Throwable cause) {
        super(message, cause);
    }
}
