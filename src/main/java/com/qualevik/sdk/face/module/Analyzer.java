/*
 * Base of the engine's pluggable per-frame steps. Subclasses implement the synchronous
 * analyze(YUV, Bundle) and usually route the callback variant through startAnalyzer. startAnalyzer
 * runs the synchronous analysis on the shared TaskExecutor with at most one task at a time and
 * drops frames that arrive while it runs. stop cancels the task and blocks any late callback until
 * the next startAnalyzer call clears the flag.
 */
package com.qualevik.sdk.face.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.sdk.face.YUV;
import com.qualevik.sdk.face.module.analyzer.AnalyzerCallback;
import com.qualevik.sdk.face.util.TaskExecutor;

import java.util.concurrent.Future;

/**
 * One analysis step of the face engine, run on each frame. The frame path runs the synchronous
 * analysis in the background, one frame at a time (frames arriving meanwhile are skipped), and
 * reports its bundle to the callback.
 */
public abstract class Analyzer implements Module {

    private Future<?> running;
    /**
     * Volatile because it is set on the caller's thread and read on the worker thread.
     */
    private volatile boolean stopped;

    public abstract void analyze(YUV image, Bundle previousResults, AnalyzerCallback callback);

    public abstract Bundle analyze(YUV image, Bundle previousResults);

    public Bundle analyze(Bitmap image) {
        return analyze(YUV.fromBitmap(image), new Bundle());
    }

    protected void startAnalyzer(final YUV image, final Bundle previousResults, final AnalyzerCallback callback) {
        // Clearing the flag here means a call after stop() starts delivering results again.
        stopped = false;
        if (running != null && !running.isDone()) {
            // The frame is dropped without any callback.
            return;
        }
        running = TaskExecutor.submit(() -> {
            Bundle result = analyze(image, previousResults);
            // A null result, or a stop() during the analysis, suppresses the callback.
            if (callback != null && !stopped && result != null) {
                callback.onAnalysisComplete(getName(), result, image);
            }
            return null;
        });
    }

    @Override
    public void stop() {
        stopped = true;
        if (running != null) {
            // Cancelling with interrupt; the analysis may still finish, but its callback is
            // blocked by stopped.
            running.cancel(true);
            running = null;
        }
        // Hook that runs after cancellation so subclasses can release their own state.
        onAnalysisStopped();
    }

    protected void onAnalysisStopped() {
    }

    protected void showModuleNotFoundMessage(Context context) {
        Log.e("DAON", "Face module " + getName() + " not found.");
    }
}
