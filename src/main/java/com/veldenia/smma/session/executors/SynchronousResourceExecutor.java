/*
 * Runs each task at once on the caller's thread, and initialize and shutDown do nothing, so camera
 * setup and teardown run inside the calls that request them.
 */
package com.veldenia.smma.session.executors;

public class SynchronousResourceExecutor implements ResourceExecutor {
    @Override
    public void execute(Runnable r) {
        r.run();
    }

    @Override
    public void initialize() {
    }

    @Override
    public void shutDown() {
    }

}
