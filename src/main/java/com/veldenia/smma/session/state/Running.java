/*
 * Active recognition state. On entry it notifies the session and starts the overall and silence
 * timeouts. Each data frame then goes to the recognizer, and the matching face or voice state is
 * published on the session executor. A face liveness result of 0 can cut the overall timeout to
 * five seconds. Voice frames restart the silence timer whenever the endpoint count changes and
 * drop it once voice recognition is done. Leaving the state stops the timers only if entry started
 * them. Subclasses hook in through onRecognitionDataReceived.
 */
package com.veldenia.smma.session.state;

import com.veldenia.smma.DataContainer;
import com.veldenia.smma.FaceRecognizerState;
import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.VoiceRecognizerState;
import com.veldenia.smma.param.SmmaParams;
import com.veldenia.smma.session.ExitReason;
import com.veldenia.smma.session.RecognizerSession;
import com.veldenia.smma.session.time.TimeoutProvider;

import java.util.concurrent.Executor;

public class Running<T extends MultiRecognizer, P extends SmmaParams<T>, C extends RecognizerSession<T, P, ?, C>> extends RecognizerSessionState<T, P, C> {

    /**
     * Endpoint count from the previous voice frame; starting at 0 means the first nonzero count
     * restarts the silence timer.
     */
    protected long _lastNumEndpoints = 0;
    FaceRecognizerState _faceRecognizerState;
    Runnable _faceStateUpdatedRunnable;

    VoiceRecognizerState _voiceRecognizerState;
    Runnable _voiceStatusUpdatedRunnable;

    TimeoutProvider _silenceTimeoutProvider;

    Executor _executor;

    /**
     * 5 * 1000 = 5,000 ms; the most overall time left once a liveness spoof is seen.
     */
    final long SPOOF_TIMEOUT_MS = 5*1000;

    public Running(C session) {
        super(session);
    }

    @Override
    public void abortAuthentication(ExitReason reason) {
        _logger.debug("Aborted {}", reason);
        exit(reason);
    }

    /**
     * Set only when entry reached the timer setup, so exited() leaves timers alone when entry just
     * passed an earlier exit reason on.
     */
    protected boolean _startedTimeout = false;

    @Override
    protected void entered() {
        if (_lastExitReason != ExitReason.None) {
            exit(_lastExitReason);
        } else {
            _recognitionSession.onRunning();
            _startedTimeout = true;
            _silenceTimeoutProvider = _recognitionSession.getSilenceTimeoutProvider();
            startTimer(_recognitionSession.getTimeoutProvider());
            startTimer(_silenceTimeoutProvider);
        }
    }

    @Override
    protected void exited() {
        if (_startedTimeout) {
            stopTimer(_recognitionSession.getTimeoutProvider());
            stopTimer(_silenceTimeoutProvider);
        }
    }

    protected void manageSilenceTimer(long currentNumEndpoints) {
        // Once voice is done, the silence timer is stopped and nulled; stateUpdated then skips
        // this method, and stopTimer ignores the null on exit.
        if (_voiceRecognizerState.isDone()) {
            _silenceTimeoutProvider.stop();
            _silenceTimeoutProvider = null;
        } else if (currentNumEndpoints != _lastNumEndpoints) {
            _lastNumEndpoints = currentNumEndpoints;
            _silenceTimeoutProvider.stop();
            _silenceTimeoutProvider.start();
        }
    }

    @Override
    public final void onRecognitionData(int mode, DataContainer data) {
        // The recognizer processes the frame first, so the states read in stateUpdated reflect
        // this frame.
        _recognitionSession.getRecognizer().processData(mode, data);
        stateUpdated(mode);
        onRecognitionDataReceived(mode);
    }

    protected void onRecognitionDataReceived(int mode) {
    }

    protected void setupFaceRecognizerState(MultiRecognizer recognizer) {
        _faceRecognizerState = recognizer.getFaceRecognizerState();
        _faceStateUpdatedRunnable = new Runnable() {
            @Override
            public void run() {
                _recognitionSession.onFaceStateUpdated(_faceRecognizerState);
            }
        };
    }

    protected void setupVoiceRecognizerState(MultiRecognizer recognizer) {
        _voiceRecognizerState = recognizer.getVoiceRecognizerState();
        _voiceStatusUpdatedRunnable = new Runnable() {
            @Override
            public void run() {
                _recognitionSession.onVoiceStateUpdated(_voiceRecognizerState);
            }
        };
    }

    /**
     * The session is registered as listener before start so it receives this provider's timeout; a
     * null provider is skipped.
     */
    protected void startTimer(TimeoutProvider provider) {
        if (provider == null) {
            return;
        }
        provider.addListener(_recognitionSession);
        provider.start();
    }

    protected void stateUpdated(int mode) {
        // The executor and the per-mode runnables are fetched lazily on the first frame of each
        // mode.
        if(_executor == null) {
            _executor = _recognitionSession.getExecutor();
        }

        // mode 2: face data
        if (mode == 2) {
            if(_faceStateUpdatedRunnable == null) {
                setupFaceRecognizerState(_recognitionSession.getRecognizer());
            }

            TimeoutProvider timer = _recognitionSession.getTimeoutProvider();
            if(_faceRecognizerState.getLivenessType() == 1 && _faceRecognizerState.getSessionLivenessResult() == 0) {
                 // Only shortens, never extends: with 12,000 ms left the timer restarts at 5,000
                 // ms; with 3,000 ms left it is untouched.
                 if(timer.getRemainingTimeMS() > SPOOF_TIMEOUT_MS) {
                     // call start directly with a new fixed timeout value
                     _logger.debug("got liveness spoof");
                     timer.start(SPOOF_TIMEOUT_MS);
                 }
            }

            _executor.execute(_faceStateUpdatedRunnable);
        } else if (mode == 1) { // mode 1: voice data
            if(_voiceStatusUpdatedRunnable == null) {
                setupVoiceRecognizerState(_recognitionSession.getRecognizer());
            }

            // Null once voice is done (see manageSilenceTimer) or when the session supplied no
            // silence provider.
            if (_silenceTimeoutProvider != null) {
                manageSilenceTimer(_voiceRecognizerState.getNumEndpoints());
            }
            _executor.execute(_voiceStatusUpdatedRunnable);
        }
    }

    /**
     * Mirrors startTimer: unregisters the session and then stops the provider; null is ignored.
     */
    protected void stopTimer(TimeoutProvider provider) {
        if (provider == null) {
            return;
        }
        provider.removeListener(_recognitionSession);
        provider.stop();
    }
}
