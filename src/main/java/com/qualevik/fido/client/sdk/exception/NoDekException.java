/*
 * A checked exception marking that PII encryption cannot run because no DEK is available.
 */
package com.qualevik.fido.client.sdk.exception;

/**
 * Thrown when personal data is to be encrypted but no data encryption key (DEK) was supplied.
 */
public class NoDekException extends Exception {

    public NoDekException(String message) {
        super(message);
    }
}
