/*
 * Runs SensoryFaceRecognizer under Robolectric on synthetic NV21 frames and checks the keys of the
 * Bundles that analyze() returns. Each test polls through analyzeUntilStarted, then keeps feeding
 * frames to the same recognizer. The assertions therefore depend on the order of the frames.
 */
package com.qualevik.sdk.face.liveness;

import android.app.Application;
import android.graphics.ImageFormat;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Passive liveness through the smma bindings and their native stand-in (libsmma). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensoryFaceRecognizerTest {

    private static final int WIDTH = 64;
    private static final int HEIGHT = 48;

    /** An NV21 frame: a bright patch (the face) at the given column on a mid-grey background. */
    private static byte[] frame(int patchX) {
        // 64*48*3/2 = 4608 bytes: a 3072-byte luma plane followed by chroma. Only the luma bytes
        // are written, so every chroma byte stays 0.
        byte[] image = new byte[WIDTH * HEIGHT * 3 / 2];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // The patch spans 20 columns and rows 12 to 35, so frame(10) covers columns 10 to
                // 29 and frame(20) covers columns 20 to 39.
                boolean patch = x >= patchX && x < patchX + 20 && y >= 12 && y < 36;
                image[y * WIDTH + x] = (byte) (patch ? 220 : 90);
            }
        }
        return image;
    }

    private static Bundle analyzeUntilStarted(SensoryFaceRecognizer recognizer, byte[] image, int width) throws InterruptedException {
        // At most 100 tries 50 ms apart, about 5 s. A non-null result with neither status.frames
        // nor result.error counts as not started, while a null result is returned as it stands.
        for (int attempt = 0; attempt < 100; attempt++) {
            Bundle result = recognizer.analyze(image, width, HEIGHT, new Bundle());
            if (result == null || result.containsKey("status.frames") || result.getString("result.error") != null) {
                return result;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("recognizer never started");
    }

    @Test
    public void movingFaceIsLiveAndStillFrameIsSpoof() throws InterruptedException {
        SensoryFaceRecognizer recognizer = new SensoryFaceRecognizer(ApplicationProvider.getApplicationContext(), ImageFormat.NV21);
        // frame(10) may be sent several times while polling; only the last result is checked.
        Bundle result = analyzeUntilStarted(recognizer, frame(10), WIDTH);
        assertEquals(1, result.getInt("status.face"));
        assertEquals(1, result.getInt("status.light"));

        // The patch has moved 10 columns since frame(10), and the test expects that change to read
        // as live.
        result = recognizer.analyze(frame(20), WIDTH, HEIGHT, new Bundle());
        assertTrue(result.getBoolean("status.liveness"));
        assertFalse(result.getBoolean("status.spoof"));

        // This is the same frame as the call before, and the test expects an unchanged frame to
        // read as spoof.
        result = recognizer.analyze(frame(20), WIDTH, HEIGHT, new Bundle());
        assertTrue(result.getBoolean("status.spoof"));
        assertFalse(result.getBoolean("status.liveness"));
        recognizer.stop();
    }

    @Test
    public void oddWidthIsReportedAsError() throws InterruptedException {
        SensoryFaceRecognizer recognizer = new SensoryFaceRecognizer(ApplicationProvider.getApplicationContext(), ImageFormat.NV21);
        Bundle result = analyzeUntilStarted(recognizer, frame(10), WIDTH - 1);
        assertNotNull(result.getString("result.error"));
        // Once an error has been reported, the test expects null even for a well-formed 64-wide
        // frame.
        assertEquals(null, recognizer.analyze(frame(10), WIDTH, HEIGHT, new Bundle()));
    }
}
