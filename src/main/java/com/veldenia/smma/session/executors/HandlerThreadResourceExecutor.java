/*
 * Provides a ResourceExecutor backed by a dedicated HandlerThread. initialize starts the thread
 * and wraps its looper in a HandlerExecutor, execute forwards to that, and shutDown quits the
 * looper and waits for the thread. initialize and shutDown can be repeated because a fresh thread
 * replaces one that has already run.
 */
package com.veldenia.smma.session.executors;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public class HandlerThreadResourceExecutor implements ResourceExecutor {
    private HandlerThread _handerThread;
    private HandlerExecutor _executor;
    /**
     * The priority is kept so a replacement thread gets the same one; the one-argument constructor
     * leaves the default.
     */
    private int _priority = Process.THREAD_PRIORITY_DEFAULT;

    public HandlerThreadResourceExecutor(String name) {
        _handerThread = new HandlerThread(name);
    }

    public HandlerThreadResourceExecutor(String name, int priority) {
        _handerThread = new HandlerThread(name, priority);
        _priority = priority;
    }

    @Override
    public void execute(Runnable r) {
        // This works only between initialize and shutDown, while _executor is set.
        _executor.execute(r);
    }

    @Override
    public void initialize() {
        // A thread in any state other than NEW has already been started, so a new one with the
        // same name and priority replaces it.
        if (_handerThread.getState() != Thread.State.NEW) {
            _handerThread = new HandlerThread(_handerThread.getName(), _priority);
        }
        _handerThread.start();
        // getLooper blocks until the started thread has prepared its looper, so the handler can be
        // built right away.
        _executor = new HandlerExecutor(new Handler(_handerThread.getLooper()));
    }

    @Override
    public void shutDown() {
        try {
            // After this, execute() throws NullPointerException until initialize is called again.
            // A HandlerThread cannot be started a second time, so initialize makes a new one.
            _executor = null;
            _handerThread.quit();
            // The join is skipped on the handler thread itself, since a thread waiting for itself
            // would never return.
            if (_handerThread.getThreadId() != Thread.currentThread().getId()) {
                _handerThread.join();
            }
        } catch (InterruptedException e) {
        }
    }
}
