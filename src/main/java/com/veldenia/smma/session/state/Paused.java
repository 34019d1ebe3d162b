/*
 * State that holds the session until unPause is called, unless auto-advance lets it pass through;
 * data arriving during the pause is dropped.
 */
package com.veldenia.smma.session.state;

import com.veldenia.smma.DataContainer;
import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.ExitReason;
import com.veldenia.smma.session.RecognizerSession;

public class Paused<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>> extends RecognizerSessionState<T, P, C> {
    protected boolean _autoAdvance;
    public Paused(C recognitionSession, boolean autoAdvance) {
        super(recognitionSession);
        _autoAdvance = autoAdvance;
    }

    @Override
    public void abortAuthentication(ExitReason reason) {
        _logger.debug("Aborted {}", reason);
        exit(reason);
    }

    @Override
    public void entered() {
        ExitReason lastReason = _lastExitReason;
        // Aborted and Perms always pass straight through and never pause.
        if (lastReason == ExitReason.Aborted || lastReason == ExitReason.Perms) {
            exit(lastReason);
        } else if (_autoAdvance && lastReason != ExitReason.TimedOut) {
            exit(lastReason);
        } else {
            _recognitionSession.onPaused();
        }
    }

    @Override
    public void unPause() {
        // The session resumes with the same reason this state was entered with.
        exit(_lastExitReason);
    }

    @Override
    public void onRecognitionData(int mode, DataContainer data) {
        // no-op: ignore input when paused
    }
    
}
