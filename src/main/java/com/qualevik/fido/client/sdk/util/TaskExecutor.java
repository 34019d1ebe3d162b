/*
 * Two executors back this class: a cached pool, where each execute runs in parallel with the
 * others, and one named thread that runs jobs in the order they were submitted. execute makes a
 * main-looper Handler to carry the result back, and submitAndWait compares the current thread's
 * name with the recorded name of the serial thread.
 */
package com.qualevik.fido.client.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the SDK's work off the main thread. A task's doInBackground runs on a worker thread and its
 * result is handed to onPostExecute on the main thread. The static helpers run short jobs, such as
 * database access, one at a time on a single shared thread.
 */
public abstract class TaskExecutor<T> {

    private static final ExecutorService TASKS = Executors.newCachedThreadPool();
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = Executors.defaultThreadFactory().newThread(r);
            thread.setName("TaskExecutor-serial");
            return thread;
        }
    });

    protected abstract T doInBackground();

    protected void onPostExecute(T result) {
    }

    protected void onCancelled() {
    }

    public void execute() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        TASKS.execute(new Runnable() {
            @Override
            public void run() {
                // If doInBackground throws, the worker stops here and onPostExecute is never
                // posted.
                final T result = doInBackground();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }

    public static void submit(Runnable runnable) {
        SERIAL.execute(runnable);
    }

    /**
     * Runs the job on the shared thread and waits for its result. A job already on that thread
     * runs in place, so nested calls cannot wait on themselves.
     */
    public static <V> V submitAndWait(Callable<V> callable) {
        try {
            // Without this, a job on the serial thread that waits for another job on the same
            // thread would block forever.
            if (Thread.currentThread().getName().equals(serialThreadName)) {
                return callable.call();
            }
            return SERIAL.submit(callable).get();
        } catch (ExecutionException e) {
            // The job's own exception becomes the cause of a RuntimeException, while unchecked
            // ones thrown in place pass on unchanged.
            throw new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static volatile String serialThreadName = "";

    static {
        // The first job on the single thread records its name, and being queued first it runs
        // before any later job; this block stands after the field's initialiser, so that initial
        // value cannot overwrite the recorded name.
        SERIAL.execute(new Runnable() {
            @Override
            public void run() {
                serialThreadName = Thread.currentThread().getName();
            }
        });
    }
}
