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

    public int getEyeDistance() {
        return (int) bundle.getFloat("result.quality.eye.distance", 0f);
    }
}
