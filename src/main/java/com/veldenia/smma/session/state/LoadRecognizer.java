/*
 * Background state that builds the recognizer from the session params on the background executor
 * and stores it on the session. Loading starts only when the previous state exited with None. For
 * any other reason entered() does nothing, and the state stays open until something such as
 * abortAuthentication calls exit.
 */
package com.veldenia.smma.session.state;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.ExitReason;
import com.veldenia.smma.session.RecognizerSession;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadRecognizer<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>> extends RecognizerSessionState<T, P, C> {
    /**
     * The flag is atomic because abortAuthentication sets it on one thread while the loader task
     * reads it on another.
     */
    AtomicBoolean _aborted = new AtomicBoolean(false);
    public LoadRecognizer(C recognitionSession) {
        super(recognitionSession);
    }

    @Override
    public boolean isForeground() {
        // Reports this state as not in the foreground, unlike the base class default.
        return false;
    }

    @Override
    public void abortAuthentication(ExitReason reason) {
        _logger.warn("Aborted");
        // The flag is set before exit, so a load that finishes later does not call exit again.
        _aborted.set(true);
        exit(reason);
    }

    @Override
    public void entered() {
        if (_lastExitReason == ExitReason.None) {
            _recognitionSession.getBackgroundExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        T r = _recognitionSession.getParams().makeRecognizer();
                        // The recognizer is stored on the session even if the state was aborted
                        // meanwhile.
                        _recognitionSession.setRecognizer(r);
                        if (!_aborted.get()) {
                            exit(_lastExitReason);
                        }
                        // onLoaded runs after the exit, and also after an abort, whenever
                        // construction succeeded.
                        _recognitionSession.onLoaded();
                    } catch (Exception e) {
                        _logger.error("{}", e);
                        // A construction failure faults this state's task, so the next state
                        // enters with Error and the exception is recorded on the session.
                        exit(e);
                    }
                }
            });
        }
    }
}
