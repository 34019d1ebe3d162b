/*
 * Final enrollment step: it releases the reserved disk space, then saves the enrollment through
 * the session params on the background executor, but only when the session completed. The state
 * exits after the save finishes or fails; any other exit reason passes straight through.
 */
package com.veldenia.smma.session.state;

import com.veldenia.smma.MultiEnroller;
import com.veldenia.smma.param.EnrollParams;
import com.veldenia.smma.session.EnrollSession;
import com.veldenia.smma.session.ExitReason;

import org.apache.commons.io.FileUtils;

public class SaveEnrollment extends RecognizerSessionState<MultiEnroller, EnrollParams, EnrollSession> {

    public SaveEnrollment(EnrollSession session) {
        super(session);
    }

    @Override
    public void entered() {
        // Runs on every path, so the reserve never outlives the session. Deleting it first frees
        // that space for the save. deleteQuietly does not throw if the file is missing.
        FileUtils.deleteQuietly(ReserveEnrollmentSpace.getEnrollmentReserveFile(_recognitionSession.getContext()));

        if (_lastExitReason == ExitReason.Completed) {
            final MultiEnroller enroller = _recognitionSession.getRecognizer();
            _recognitionSession.savingEnrollment();
            _recognitionSession.getBackgroundExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        _recognitionSession.getParams().saveEnrollment(_recognitionSession.getContext(), enroller);
                        exit(_lastExitReason);
                    } catch (Exception e) {
                        // Any exception from saving becomes the exit, in place of Completed.
                        exit(e);
                    }
                }
            });
        } else {
            exit(_lastExitReason);
        }
    }
}
