/*
 * Runs analyzer work on one static cached thread pool shared by all analyzers. Threads are created
 * when needed and reused once they are idle.
 */
package com.qualevik.sdk.face.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background tasks of the face engine's analyzers.
 */
public class TaskExecutor {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }
}
