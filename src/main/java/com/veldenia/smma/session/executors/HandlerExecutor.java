/*
 * Runs tasks on a Handler's looper thread: inline when the caller is already on that thread,
 * otherwise posted to its queue.
 */
package com.veldenia.smma.session.executors;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    protected Handler _handler;

    public HandlerExecutor(Handler handler) {
        _handler = handler;
    }

    @Override
    public void execute(Runnable r) {
        // Because tasks from the looper thread run inline, they run immediately and may re-enter,
        // instead of running after messages already queued.
        if (_handler.getLooper().getThread().getId() != Thread.currentThread().getId()) {
            _handler.post(r);
        } else {
            r.run();
        }
    }

}
