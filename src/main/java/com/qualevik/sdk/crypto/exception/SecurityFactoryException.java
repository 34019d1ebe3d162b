/*
 * A checked exception that carries only a message and no cause.
 */
package com.qualevik.sdk.crypto.exception;

/**
 * Thrown when the crypto SDK cannot provide a key store or secure storage.
 */
public class SecurityFactoryException extends Exception {

    public SecurityFactoryException(String message) {
        super(message);
    }
}
