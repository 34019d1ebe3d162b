/*
 * Storage and check of a pattern, both taking the same flattened string form.
 */
package com.qualevik.sdk.authenticator.pattern;

/**
 * Stores an enrolled pattern and checks an entered one; patterns are given flattened.
 */
public interface IPasscodeManager {
    void store(String flattenedPattern);

    boolean validate(String flattenedPattern);
}
