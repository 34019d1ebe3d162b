/*
 * Device figures computed on demand. The score times a fixed square-root loop and scales it by the
 * core count. Memory comes from the activity manager, or from the runtime maximum when that
 * service is missing, and the chipset name comes from Build fields.
 */
package com.qualevik.sdk.face;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * Device performance figures the SDK reports with its device info: a benchmark score from a short
 * timed workload, the memory available to apps and the chipset name.
 */
public class Performance {

    private static final int BENCHMARK_ROUNDS = 200000;

    private final Context context;

    public Performance(Context context) {
        this.context = context;
    }

    /**
     * Rounds of the workload done per millisecond, times the processor count.
     */
    public int getScore() {
        long start = System.nanoTime();
        double value = 1;
        for (int i = 1; i <= BENCHMARK_ROUNDS; i++) {
            value = Math.sqrt(value * i + i) / 1.5;
        }
        // Math.max(1, …) avoids division by zero. Because the term depends on value, the timing
        // depends on the loop's result; value stays positive, so the term adds 0.
        long elapsedNanos = Math.max(1, System.nanoTime() - start + (value < 0 ? 1 : 0));
        // For example, 200000 rounds in 4,000,000 ns give 50000 per millisecond, and on 8
        // processors the score is 400000, capped at Integer.MAX_VALUE.
        long roundsPerMillisecond = BENCHMARK_ROUNDS * 1000000L / elapsedNanos;
        return (int) Math.min(Integer.MAX_VALUE, roundsPerMillisecond * Runtime.getRuntime().availableProcessors());
    }

    /**
     * Available memory in bytes as the activity manager reports it.
     */
    public long getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return Runtime.getRuntime().maxMemory();
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    public String getChipset() {
        // From API level 31, when the SoC model is known, the name is the manufacturer and model;
        // otherwise it is the hardware name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !Build.UNKNOWN.equals(Build.SOC_MODEL)) {
            return Build.SOC_MANUFACTURER + " " + Build.SOC_MODEL;
        }
        return Build.HARDWARE;
    }
}
