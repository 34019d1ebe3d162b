/*
 * Read-only view of the "result.*" quality values in a result Bundle. A missing score or eye
 * distance reads as 0 and a missing face count as 0, so an empty bundle has no face and fails
 * every check.
 */
package com.qualevik.sdk.face;

import android.os.Bundle;

/**
 * Face quality part of an analysis result.
 */
public class QualityResult {

    private final Bundle bundle;

    public QualityResult(Bundle bundle) {
        this.bundle = bundle;
    }

    public float getScore() {
        return bundle.getFloat("result.quality.score", 0f);
    }

    /**
     * Returns the same value as getScore, since a single frame's bundle holds only one score.
     */
    public float getBestImageScore() {
        return getScore();
    }

    public boolean hasData() {
        return bundle.containsKey("result.quality.score");
    }

    public boolean hasFace() {
        return bundle.getInt("result.face.count", 0) > 0;
    }

    public boolean hasOneFaceOnly() {
        return bundle.getInt("result.face.count", 0) == 1;
    }

    /**
     * Truncated toward zero, so an eye distance of 0.7 reads as 0 and hasEyes becomes false.
     */
    public int getEyeDistance() {
        return (int) bundle.getFloat("result.quality.eye.distance", 0f);
    }

    public boolean hasEyes() {
        return hasOneFaceOnly() && getEyeDistance() > 0f;
    }

    /*
     * The engine measures no angle, eye state, lighting, sharpness, exposure or grayscale density:
     * a "result.quality.*" flag an analyzer merges in is read, otherwise a single found face passes.
     */
    public boolean hasAcceptableFaceAngle() {
        return bundle.getBoolean("result.quality.face.angle", hasOneFaceOnly());
    }

    public boolean hasEyesOpen() {
        return bundle.getBoolean("result.quality.eyes.open", hasEyes());
    }

    public boolean hasUniformLighting() {
        return bundle.getBoolean("result.quality.lighting", hasOneFaceOnly());
    }

    public boolean hasAcceptableSharpness() {
        return bundle.getBoolean("result.quality.sharpness", hasOneFaceOnly());
    }

    public boolean hasAcceptableExposure() {
        return bundle.getBoolean("result.quality.exposure", hasOneFaceOnly());
    }

    public boolean hasAcceptableGrayscaleDensity() {
        return bundle.getBoolean("result.quality.grayscale.density", hasOneFaceOnly());
    }
}
