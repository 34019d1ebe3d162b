/*
 * Terminal session state that schedules the finished callback and teardown on the session
 * executor, in that order. It then exits with the carried reason at once, without waiting for them
 * to run.
 */
package com.veldenia.smma.session.state;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.RecognizerSession;

public class Stopped<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>> extends RecognizerSessionState<T, P, C> {

    public Stopped(C session) {
        super(session);
    }

    @Override
    protected void entered() {
        // recognitionFinished runs before teardown within the same task.
        _recognitionSession.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                _recognitionSession.recognitionFinished(_lastExitReason);
                _recognitionSession.teardown();
            }
        });

        exit(_lastExitReason);
    }
}
