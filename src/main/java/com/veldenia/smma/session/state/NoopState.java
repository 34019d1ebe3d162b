/*
 * Pass-through state: on entry it exits at once with the reason it received, and it does not write
 * the usual Entered debug log.
 */
package com.veldenia.smma.session.state;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.RecognizerSession;

public class NoopState<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>> extends RecognizerSessionState<T, P, C> {
    public NoopState(C recognitionSession) {
        super(recognitionSession);
    }

    @Override
    public void entered() {
        exit(_lastExitReason);
    }

    @Override
    protected boolean shouldLogExecution() {
        return false;
    }

}
