package com.qualevik.sdk.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.qualevik.research.clrmodule.ClrSequence;

/**
 * LightReflectionView.java is used to run CLR Sequence within an overlapping surface viewer
 */
public class LightReflectionView extends SurfaceView {

    private LightReflectionViewCallback callback;
    private Thread thread;
    private ClrSequence sequence;
    final private SurfaceHolder surfaceHolder;

    /**
     * Interface for callback events
     */
    public interface LightReflectionViewCallback {
        void onStart();
        void onStop(boolean error);
    }

    /**
     * Constructor
     *
     * @param   context interface to application environment
     */
    public LightReflectionView(Context context) {
        this(context, null);
    }

    /**
     * Runs the sequence
     */
    private void runSequence() {
        // Without a valid surface or a sequence the thread ends at once and no callback fires, not
        // even onStop.
        Surface surface = surfaceHolder.getSurface();
        if (!surface.isValid()) {
            return;
        }
        if (sequence == null) {
            return;
        }
        int flashFrameDuration = sequence.getFlashDuration();
        int[] sequenceArray = sequence.getSequenceAsHex();
        try {
            // Half a frame of blank surface before the first colour, and again after the last, so
            // every colour is shown between equal pauses.
            Thread.sleep(flashFrameDuration / 2);
            if (callback != null) {
                callback.onStart();
            }
            long nextTime = System.currentTimeMillis();
            for (int color : sequenceArray) {
                drawColor(color);
                nextTime += flashFrameDuration;
                // Sleeps until an absolute deadline rather than a fixed interval, so time spent
                // drawing does not push later frames back. A deadline already passed means no
                // sleep at all.
                Thread.sleep(Math.max(0, nextTime - System.currentTimeMillis()));
            }
            Thread.sleep(flashFrameDuration / 2);
        } catch (Exception ignore) {
            clearSurface();
            if (callback != null) {
                callback.onStop(true);
            }
            return;
        } catch (Throwable t) {
            clearSurface();
            if (callback != null) {
                callback.onStop(false);
            }
            throw t;
        }
        clearSurface();
        if (callback != null) {
            callback.onStop(false);
        }
    }

    /**
     * Initialise the callback
     *
     * @param   callback as LightReflectionViewCallback
     */
    public void init(LightReflectionViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Provide the sequence required to be processed
     *
     * @param   sequence of the hex encoded bytes and duration of the frames used to alter the RGB pixels
     */
    public void start(ClrSequence sequence) {
        // Only one run at a time; a second start is ignored until stop() has joined and cleared
        // the thread.
        if (this.thread != null) {
            return;
        }
        this.sequence = sequence;
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runSequence();
            }
        });
        this.thread.start();
    }

    /**
     * Interrupts the processor thread and waits for it to finish
     */
    public void stop() {
        if (this.thread != null) {
            try {
                this.thread.interrupt();
                // Blocks the caller until runSequence has returned, so onStop has already been
                // delivered when stop() returns.
                this.thread.join();
            } catch (Exception e) {
                Log.d("DAON", "Exception: " + e.getLocalizedMessage());
            } finally {
                // Cleared even when join throws, so a later start() can launch a new run.
                this.thread = null;
            }
        }
    }

    /**
     * Constructor
     *
     * @param   context as the android application context
     * @param   attrs as the android attributes to be passed to super constructor
     */
    public LightReflectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the flash surface above other views, and the transparent format lets the content
        // below show through when cleared.
        setZOrderOnTop(true);
        surfaceHolder = getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
    }

    /**
     * Draws a solid colour to the surface view area
     *
     * @param   color to be used to colour the surface view area
     */
    private void drawColor(int color) {
        // lockCanvas may return null when the surface is gone; that frame is then skipped
        // silently.
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(color);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Clears the surface view area
     */
    private void clearSurface() {
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            // CLEAR mode sets pixels to fully transparent; a plain draw of a transparent colour
            // would leave the previous frame showing.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawColor(Color.TRANSPARENT);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

}
