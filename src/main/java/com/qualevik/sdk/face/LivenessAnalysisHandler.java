/*
 * Turns face-analysis callbacks into liveness events for the callback given at construction:
 * errors pass straight through, data bundles are ignored, and each result is checked for a changed
 * 3D liveness state and a non-zero alert.
 */
package com.qualevik.sdk.face;

import android.os.Bundle;

public class LivenessAnalysisHandler implements DaonFace.AnalysisCallback {

    private int lastState;
    private LivenessCallback callback;

    public interface LivenessCallback {
        void onStateChanged(Result result, int state);
        void onAlert(int alert);
        void onError(String error);
    }

    @Override
    public void onAnalysisError(String error) {
        callback.onError(error);
    }

    @Override
    public void onAnalysisData(Bundle bundle) {
    }

    @Override
    public void onAnalysisResult(YUV yuv, Result result) {
        parse(result);
    }

    public void parse(Result result) {
        // Every bit of OPTION_LIVENESS_RESERVED must be set in the options mask, not just one of
        // them.
        boolean do3D = ((result.getOptions() & DaonFace.OPTION_LIVENESS_RESERVED) == DaonFace.OPTION_LIVENESS_RESERVED);
        Bundle bundle = result.getBundle();
        if (do3D && result.has3DLivenessData()) {
            int state = bundle.getInt("result.liveness.state");
            // lastState starts at 0, so an initial state of 0 is never reported, and a repeated
            // state is suppressed.
            if (lastState != state) {
                callback.onStateChanged(result, state);
            }
            lastState = state;
        }
        int alert = bundle.getInt("result.liveness.alert");
        if (alert != 0) {
            callback.onAlert(alert);
        }
    }

    public LivenessAnalysisHandler(LivenessCallback callback) {
        this.callback = callback;
    }

}
