/*
 * Runs per-frame face liveness checks. The first analyze call starts a background thread that
 * builds and starts a MultiAuthenticator from the caller's params. Until that task succeeds, each
 * frame gets a default not-live result. After that, each frame is fed to the recognizer and its
 * face, light and liveness states are copied into one Bundle that is reused across calls. stop()
 * releases the native objects, cancels the task and bumps a session counter, so a task that
 * finishes later discards what it built.
 */
package com.qualevik.sdk.face.liveness;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.veldenia.smma.FaceRecognizerState;
import com.veldenia.smma.ImageDescriptor;
import com.veldenia.smma.MultiAuthenticator;
import com.veldenia.smma.param.AuthParams;
import com.veldenia.smma.smma;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class SensoryFaceRecognizer {

    private MultiAuthenticator recognizer;
    private ImageDescriptor imageDescriptor;
    private FutureTask<Boolean> pendingTask;
    /**
     * Incremented by each stop(); each task copies it when created and compares it before
     * publishing its recognizer.
     */
    private int session;

    private String securityLevelKey = "liveness.settings.security";
    private String eyesOpenKey = "liveness.settings.eyes.open";
    private String eyesOpenSecurityKey = "liveness.settings.eyes.security";

    /**
     * The same instance is returned by every analyze call and is never cleared, so keys from
     * earlier frames stay until overwritten.
     */
    private Bundle result = new Bundle();

    private final int format;
    private final Context context;

    private int frameCount;

    public SensoryFaceRecognizer(Context context, int format) {
        this.context = context;
        this.format = format;
        this.frameCount = 0;
    }

    public synchronized Bundle analyze(byte[] image, int width, int height, Bundle params) {

        // A stored error is never removed here or by stop(), so every later call returns null.
        if (result.getString("result.error") != null) {
            return null;
        }

        try {
            processFrame(image, width, height, params);

        } catch (Exception ex) {
            // An exception thrown by the task reaches this point wrapped in the ExecutionException
            // from FutureTask.get.
            result.putString("result.error", ex.getLocalizedMessage());
            result.putString("result.message", ex.getLocalizedMessage());
        }

        return result;
    }

    public synchronized void stop() {

        if (recognizer != null) {
            if (recognizer.isStarted()) {
                recognizer.stop();
            }
            recognizer.delete();
        }
        recognizer = null;

        if (imageDescriptor != null) {
            imageDescriptor.delete();
        }
        imageDescriptor = null;

        // The task is cancelled after the recognizer is deleted; a task still running sees the new
        // session and deletes what it built instead of assigning it.
        if (pendingTask != null) {
            pendingTask.cancel(true);
        }
        pendingTask = null;

        frameCount = 0;
        session++;
    }

    private boolean runAuthentication(int width, int height, Bundle params) throws Exception {

        if (pendingTask == null) {
            pendingTask = new FutureTask<>(new RecognizerTask(width, height, params));
            new Thread(pendingTask).start();
        }

        // The first call creates and starts the task and usually sees it unfinished, so it returns
        // false. Later calls return the task's stored Boolean each time. A false result therefore
        // repeats for every frame until stop().
        if (pendingTask != null && pendingTask.isDone()) {
            return pendingTask.get();
        }

        return false;
    }

    private void processFrame(byte[] image, int width, int height, Bundle params) throws Exception {

        boolean started = runAuthentication(width, height, params);

        // A true result comes only from a task created after the last stop(), and that task set
        // recognizer and imageDescriptor before returning.
        if (started) {
            recognizer.processData(2,
                    smma.makeImageContainer(System.currentTimeMillis(), image, imageDescriptor));

            frameCount++;

            FaceRecognizerState faceRecognizerState = recognizer.getFaceRecognizerState();
            if (faceRecognizerState != null) {
                result.putInt("status.face", faceRecognizerState.getFaceStatus());
                result.putInt("status.light", faceRecognizerState.getLightStatus());
                result.putInt("status.frames", frameCount);
                // Example: a liveness result of 0 gives spoof true and score 0. A result of 1
                // gives score 1 and liveness true. Any other value gives spoof false, score 0 and
                // liveness false.
                result.putBoolean("status.spoof", faceRecognizerState.getLivenessResult() == 0);

                if (faceRecognizerState.getLivenessResult() == 1) {
                    result.putFloat("status.score", 1f);
                    result.putBoolean("status.liveness", true);
                } else {
                    result.putFloat("status.score", 0f);
                    result.putBoolean("status.liveness", false);
                }
            }

        } else {
            // These defaults are reported while the recognizer is still being built or could not
            // be started.
            result.putFloat("status.score", 0f);
            result.putBoolean("status.liveness", false);
            result.putInt("status.face", 3);
            result.putInt("status.light", 3);
            result.putBoolean("status.spoof", false);
        }
    }

    /**
     * Builds and starts the recognizer off the caller thread; its fields are written under the
     * outer lock.
     */
    private class RecognizerTask implements Callable<Boolean> {

        /**
         * Captured when the task is constructed inside runAuthentication, under the outer lock.
         */
        final int taskSession = session;

        int width;
        int height;

        Bundle params;

        public RecognizerTask(int width, int height, Bundle params) {
            this.width = width;
            this.height = height;
            this.params = params;
        }

        @Override
        public Boolean call() throws Exception {

            AuthParams authParams = new AuthParams(context);

            // Set the modes.
            authParams.setModes(2);

            // Set the liveness type.
            authParams.setLivenessType(1);

            // Set the liveness security level, 3 unless given in the params.
            authParams.setLivenessSecurityLevel(params.getInt(securityLevelKey, 3));

            // Set the security level.
            authParams.setSecurityLevel(1);

            // Set the Eyes Open Detection. Defaults to false.
            authParams.setEyesOpenDetection(params.getBoolean(eyesOpenKey, false));

            // Set the Eyes Open security level. Defaults to 2.
            authParams.setEyesOpenSecurityLevel(params.getInt(eyesOpenSecurityKey, 2));

            // Set the timeout in milliseconds.
            authParams.setTimeoutMS(30000);

            // Set the log directory and the auth state path.
            authParams.setLogDir(new File(""));
            authParams.setAuthStatePath(new File(""));

            Log.i("DAON", "Liveness: Version: " + authParams.getSmmaVersion());
            Log.i("DAON", "Liveness: Params: " + params);

            // This check runs before the recognizer is made, so nothing needs releasing. For
            // example, 640x480 passes, while 641x480 or 640x481 fails.
            if (width % 2 != 0 || height % 3 != 0) {
                throw new Exception("Incorrect image format: width % 2 == 0 && height % 3 == 0");
            }

            // Built outside the lock so that analyze and stop calls are not blocked while it is
            // created.
            MultiAuthenticator authenticator = authParams.makeRecognizer();

            synchronized (SensoryFaceRecognizer.this) {
                // A stop() since this task was created ends the session; release what was built.
                if (taskSession != session) {
                    if (authenticator != null) {
                        authenticator.delete();
                    }
                    return false;
                }

                recognizer = authenticator;
                // Takes height before width.
                imageDescriptor = new ImageDescriptor(height, width, format, false, 11);

                if (recognizer == null) {
                    return false;
                }

                // If the recognizer was already started, the method falls through to false, and
                // later frames keep getting the default result.
                if (!recognizer.isStarted()) {
                    recognizer.start();
                    return true;
                }
            }

            return false;
        }
    }
}
