/*
 * Runs the task directly. RuntimeExceptions pass through unchanged, a checked exception is wrapped
 * as the cause of a new RuntimeException, and Errors are not caught.
 */
package com.qualevik.sdk.crypto.util;

import java.util.concurrent.Callable;

/**
 * Runs a file or key store task on the calling thread; a checked failure comes back unchecked.
 */
public class CallableRunner {

    public static <T> T run(Callable<T> callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
