/*
 * Immutable score, message and face position. A missing position is replaced by an empty Rect, so
 * getFacePosition never returns null.
 */
package com.qualevik.sdk.face;

import android.graphics.Rect;

/**
 * Outcome of comparing a face with the enrolled face: a similarity score from 0 to 1, and where
 * the analysed frame's face lies (an empty rectangle when it has none).
 */
public class RecognitionResult {

    private final float score;
    private final String message;
    private final Rect facePosition;

    public RecognitionResult(float score, String message) {
        this(score, message, null);
    }

    public RecognitionResult(float score, String message, Rect facePosition) {
        this.score = score;
        this.message = message;
        this.facePosition = facePosition != null ? facePosition : new Rect();
    }

    public float getScore() {
        return score;
    }

    public String getMessage() {
        return message;
    }

    public Rect getFacePosition() {
        return facePosition;
    }
}
