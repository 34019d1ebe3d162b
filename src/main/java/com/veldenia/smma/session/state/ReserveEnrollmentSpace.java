/*
 * Enrollment state that checks for disk space by creating a fixed-size reserve file in the app
 * cache directory before enrollment continues. If an earlier state already set an exit reason, it
 * passes that on untouched. An I/O failure while sizing the file ends the session with DiskSpace.
 * SaveEnrollment deletes the same file later.
 */
package com.veldenia.smma.session.state;

import android.content.Context;

import com.veldenia.smma.MultiEnroller;
import com.veldenia.smma.param.EnrollParams;
import com.veldenia.smma.session.EnrollSession;
import com.veldenia.smma.session.ExitReason;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class ReserveEnrollmentSpace extends RecognizerSessionState<MultiEnroller, EnrollParams, EnrollSession> {
    public ReserveEnrollmentSpace(EnrollSession session) {
        super(session);
    }

    public long getApproximateAdditionalUserEnrollmentSize(){
        // 25.0f * 1024 * 1024 = 26,214,400 bytes, which a float holds exactly, so the rounding
        // loses nothing.
        return (long)Math.round(25.0f * (1024.0f *1024.0f));
    }

    public static File getEnrollmentReserveFile(Context context){
        return new File(context.getCacheDir(), "enrollment_reserve.dat");
    }

    @Override
    public void entered() {
        if (_lastExitReason != ExitReason.None) {
            exit(_lastExitReason);
        } else {
            try {
                // Mode "rws" makes every content and metadata update reach the storage device
                // synchronously. Try-with-resources closes the file on both success and failure.
                try (RandomAccessFile f = new RandomAccessFile(getEnrollmentReserveFile(_recognitionSession.getContext()),"rws")) {
                    f.setLength(getApproximateAdditionalUserEnrollmentSize());
                    // The file pointer starts at 0, so this overwrites the first byte and leaves
                    // the length set above unchanged.
                    f.write((byte) 0);
                }
                // _lastExitReason is still None here, so the session proceeds normally.
                exit(_lastExitReason);
            } catch (IOException e) {
                _logger.error("{}", e);
                exit(ExitReason.DiskSpace);
            }
        }
    }
}
