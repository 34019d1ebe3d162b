/*
 * Holds pattern size limits, read from string extensions when present and left at the defaults
 * otherwise.
 */
package com.qualevik.sdk.authenticator.pattern;

import android.os.Bundle;

/**
 * Limits of a pattern, from the extensions "length.min" (default 4) and "length.max" (default 10).
 */
public class PatternParameters {

    private int minNumberOfTouchPoints = 4;
    private int maxNumberOfTouchPoints = 10;

    public PatternParameters() {
    }

    public PatternParameters(Bundle extensions) {
        if (extensions != null) {
            // Values are stored as strings and parsed, so a non-numeric value throws
            // NumberFormatException from the constructor, while a missing key keeps the default;
            // min and max are not checked against each other.
            minNumberOfTouchPoints = Integer.parseInt(extensions.getString("length.min", String.valueOf(minNumberOfTouchPoints)));
            maxNumberOfTouchPoints = Integer.parseInt(extensions.getString("length.max", String.valueOf(maxNumberOfTouchPoints)));
        }
    }

    public int getMinNumberOfTouchPoints() {
        return minNumberOfTouchPoints;
    }

    public int getMaxNumberOfTouchPoints() {
        return maxNumberOfTouchPoints;
    }
}
