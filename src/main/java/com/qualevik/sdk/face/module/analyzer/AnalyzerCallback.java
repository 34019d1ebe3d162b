/*
 * Receives an analyzer's result for one frame; Analyzer.startAnalyzer calls it on a background
 * thread.
 */
package com.qualevik.sdk.face.module.analyzer;

import android.os.Bundle;

import com.qualevik.sdk.face.YUV;

/**
 * Told the result bundle of an analyzer for a frame.
 */
public interface AnalyzerCallback {
    void onAnalysisComplete(String name, Bundle result, YUV image);
}
