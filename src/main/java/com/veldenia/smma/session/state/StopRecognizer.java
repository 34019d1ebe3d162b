/*
 * Session state that stops the recognizer if it is running. It copies the recognizer's session log
 * path into the session result, then exits with the carried reason. A null recognizer skips both
 * steps.
 */
package com.veldenia.smma.session.state;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.RecognizerSession;

import java.io.File;

public class StopRecognizer<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>> extends RecognizerSessionState<T, P, C> {

    public StopRecognizer(C session) {
        super(session);
    }

    @Override
    public void entered() {
        MultiRecognizer recognizer = _recognitionSession.getRecognizer();
        if (recognizer != null) {
            // Stop is called only on a started recognizer, so this state also works after a failed
            // start.
            if (recognizer.isStarted()) {
                recognizer.stop();
            }
            String sessionRecordingPath = recognizer.getSessionLogPath();
            // A null path stays null in the result instead of becoming a File.
            _recognitionSession.getSessionResult().setSessionLogPath(sessionRecordingPath == null ? null : new File (sessionRecordingPath));
        }
        exit(_lastExitReason);
    }
}
