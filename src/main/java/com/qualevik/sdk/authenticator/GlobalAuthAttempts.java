/*
 * Holds one process-wide attempt counter in an eagerly created singleton that starts at zero.
 * Callers share it through getInstance, increment it, read it and reset it to zero.
 */
package com.qualevik.sdk.authenticator;

/**
 * Singleton to store authentication attempts globally.
 *
 */
public class GlobalAuthAttempts {

    private static final GlobalAuthAttempts instance = new GlobalAuthAttempts();
    private int count;

    private GlobalAuthAttempts() {
        count = 0;
    }

    public static GlobalAuthAttempts getInstance() {
        return instance;
    }

    public int getValue() {
        return count;
    }

    public void increment() {
        count++;
    }

    public void reset() {
        count = 0;
    }

}
