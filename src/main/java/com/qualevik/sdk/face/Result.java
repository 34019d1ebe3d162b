/*
 * Wraps one frame's Bundle and reads its "result.*" keys, giving 0 or false when a key is missing.
 * getBundle returns the live Bundle, and the Quality and Liveness views read that same object, so
 * they see later changes to it.
 */
package com.qualevik.sdk.face;

import android.graphics.Rect;
import android.os.Bundle;

/**
 * One frame's analysis by the face engine, kept as a bundle of "result.*" values.
 */
public class Result {

    private final Bundle bundle;

    public Result(Bundle bundle) {
        // A null bundle becomes an empty one, so the getters never have to check for null.
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getOptions() {
        return bundle.getInt("result.options", 0);
    }

    public boolean isTrackingFace() {
        return bundle.getInt("result.face.count", 0) > 0;
    }

    /**
     * Depends only on whether the "result.liveness.state" key is present; DaonFace.analyze itself
     * never writes it.
     */
    public boolean has3DLivenessData() {
        return bundle.containsKey("result.liveness.state");
    }

    public QualityResult getQualityResult() {
        return new QualityResult(bundle);
    }

    public LivenessResult getLivenessResult() {
        return new LivenessResult(bundle);
    }

    /**
     * Builds a new RecognitionResult on every call. A missing score reads as 0, and a missing
     * position becomes an empty Rect.
     */
    public RecognitionResult getRecognitionResult() {
        return new RecognitionResult(bundle.getFloat("result.recognition.score", 0f), bundle.getString("result.message"),
                bundle.<Rect>getParcelable("result.face.position"));
    }

    public String getMessage() {
        return bundle.getString("result.message");
    }

    /**
     * Liveness part of a result.
     */
    public static class LivenessResult {
        private final Bundle bundle;

        LivenessResult(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * Each liveness flag is false when its key is missing, so absent data never counts as a
         * pass.
         */
        public boolean spoofDetected() {
            return bundle.getBoolean("result.liveness.spoof", false);
        }

        public int getNumberOfFrames() {
            return bundle.getInt("result.liveness.frames", 0);
        }

        public boolean isPassive() {
            return bundle.getBoolean("result.liveness.passive", false);
        }

        public boolean isBlink() {
            return bundle.getBoolean("result.liveness.blink", false);
        }

        public boolean isNod() {
            return bundle.getBoolean("result.liveness.nod", false);
        }

        public boolean isShake() {
            return bundle.getBoolean("result.liveness.shake", false);
        }

        public float getScore() {
            return bundle.getFloat("result.liveness.score", 0f);
        }
    }
}
