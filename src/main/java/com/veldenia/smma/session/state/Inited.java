/*
 * State that calls the session's onInit hook on entry and then exits at once with the reason it
 * was entered with.
 */
package com.veldenia.smma.session.state;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.RecognizerSession;

public class Inited<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>> extends RecognizerSessionState<T, P, C> {

    public Inited(C recognitionSession) {
        super(recognitionSession);
    }
    @Override
    public void entered() {
        _recognitionSession.onInit();
        exit(_lastExitReason);
    }

}
