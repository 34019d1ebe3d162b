/*
 * Session state that starts the recognizer only when no earlier exit reason is set. It then passes
 * the carried reason on either way.
 */
package com.veldenia.smma.session.state;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.ExitReason;
import com.veldenia.smma.session.RecognizerSession;

public class StartRecognizer<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>> extends RecognizerSessionState<T, P, C> {
    public StartRecognizer(C session) {
        super(session);
    }

    @Override
    public void entered() {
        if (_lastExitReason == ExitReason.None) {
            final T recognizer = _recognitionSession.getRecognizer();
            recognizer.start();
        }
        // Reached on both paths, so the state never waits here.
        exit(_lastExitReason);
    }
}
