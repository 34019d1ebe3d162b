/*
 * Checks the face engine's enrol-and-recognise path on synthetic images. face() draws a light oval
 * with eye and mouth holes. enroll takes a Bitmap, while recognize takes YUV converted from a
 * Bitmap. analyze reports its findings in a bundle, which includes a face count.
 */
package com.qualevik.sdk;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.test.core.app.ApplicationProvider;

import com.qualevik.sdk.face.DaonFace;
import com.qualevik.sdk.face.YUV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceEngineTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** A light oval face with dark eyes and mouth on a black background, drawn pixel by pixel. */
    private static Bitmap face(int eyeShift) {
        // Worked geometry: an ellipse centred at (80,100) with radii 50 and 70, two round eyes of
        // radius 10 at (60,80) and (100,80) moved right by eyeShift, and a 40×10 mouth.
        int[] pixels = new int[160 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 160; x++) {
                double dx = (x - 80) / 50.0;
                double dy = (y - 100) / 70.0;
                boolean inFace = dx * dx + dy * dy <= 1;
                boolean eye = Math.hypot(x - 60 - eyeShift, y - 80) < 10 || Math.hypot(x - 100 - eyeShift, y - 80) < 10;
                boolean mouth = x >= 60 && x < 100 && y >= 130 && y < 140;
                // Row-major index, matching createBitmap with a stride equal to the width of 160.
                pixels[y * 160 + x] = inFace && !eye && !mouth ? Color.rgb(230, 190, 160) : Color.BLACK;
            }
        }
        return Bitmap.createBitmap(pixels, 160, 200, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void enrolThenVerify() {
        DaonFace engine = new DaonFace(context, DaonFace.OPTION_QUALITY | DaonFace.OPTION_RECOGNITION);
        engine.reset();
        assertTrue(engine.enroll(face(0)).isEnrolled());
        assertTrue(engine.isEnrolled());
        // The same face with its eyes moved 2 px must score above 0.9.
        float same = engine.recognize(YUV.fromBitmap(face(2))).getScore();
        int[] bar = new int[160 * 200];
        for (int i = 0; i < bar.length; i++) {
            // Alternating 20-row white and black bands, left blank for x ≤ 20. There is no oval
            // here, so it must score below the face.
            bar[i] = (i / 160) % 40 < 20 && (i % 160) > 20 ? Color.WHITE : Color.BLACK;
        }
        Bitmap other = Bitmap.createBitmap(bar, 160, 200, Bitmap.Config.ARGB_8888);
        float different = engine.recognize(YUV.fromBitmap(other)).getScore();
        assertTrue("same " + same + " different " + different, same > 0.9f && different < same);
    }

    @Test
    public void noFaceFound() {
        DaonFace engine = new DaonFace(context, DaonFace.OPTION_QUALITY | DaonFace.OPTION_RECOGNITION);
        // A freshly created bitmap has every pixel zero.
        Bitmap empty = Bitmap.createBitmap(160, 200, Bitmap.Config.ARGB_8888);
        assertFalse(engine.enroll(empty).isEnrolled());
        // The analysis bundle reports a face count of 0 under this key.
        assertEquals(0, engine.analyze(empty).getBundle().getInt("result.face.count"));
    }
}
