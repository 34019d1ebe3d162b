/*
 * Face engine facade that turns camera frames into a Result bundle and manages enrolled templates
 * on disk. A frame goes through native single-face detection first. The engine then adds face
 * count, position, confidence and eye distance, and tracks the face across frames for a passive
 * liveness flag. The frame and that bundle are then handed to the option-selected analyzers, which
 * report back on background threads. Templates are made from the luminance plane, compared by the
 * native matcher, and stored as a length-prefixed list in one private file. The detector and
 * recognizer are created lazily on first use.
 */
package com.qualevik.sdk.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.face.authentication.DaonFaceV3;
import com.qualevik.face.authentication.DaonFaceV3Template;
import com.qualevik.face.detector.DaonFaceDetector;
import com.qualevik.face.detector.DaonFaceDetectorData;
import com.qualevik.face.detector.DetectorBox;
import com.qualevik.face.detector.DetectorParams;
import com.qualevik.sdk.face.module.Analyzer;
import com.qualevik.sdk.face.module.analyzer.AnalyzerCallback;
import com.qualevik.sdk.face.module.analyzer.LivenessAnalyzer;
import com.qualevik.sdk.face.module.analyzer.SensorPositionAnalyzer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The face engine: per-frame analysis (face detection and quality, passive liveness, device
 * position and 3D liveness as the options ask), templates, enrolment and recognition. Detection
 * and templates come from the native face modules (com.qualevik.face.*); enrolled templates are
 * kept in the application's files ("daon.face.templates").
 */
public class DaonFace {

    /**
     * Bit flags that callers combine with OR; for example OPTION_QUALITY | OPTION_LIVENESS is 5.
     * Within this class only OPTION_LIVENESS, OPTION_DEVICE_POSITION and OPTION_LIVENESS_RESERVED
     * change behaviour.
     */
    public static final int OPTION_NONE = 0;
    public static final int OPTION_QUALITY = 1;
    public static final int OPTION_RECOGNITION = 1 << 1;
    public static final int OPTION_LIVENESS = 1 << 2;
    public static final int OPTION_DEVICE_POSITION = 1 << 3;
    public static final int OPTION_LIVENESS_BLINK = 1 << 4;
    public static final int OPTION_LIVENESS_HMD = 1 << 5;
    public static final int OPTION_LIVENESS_RESERVED = 1 << 6;

    private static final String TEMPLATES_FILE = "daon.face.templates";
    /**
     * Number of consecutive single-face frames needed before passive liveness can be reported.
     */
    private static final int PASSIVE_LIVENESS_FRAMES = 5;

    /**
     * onAnalysisResult is first called on the caller's thread with the engine's own result. It is
     * then called again for each analyzer that completes, from a background thread, with a merged
     * result.
     */
    public interface AnalysisCallback {
        void onAnalysisResult(YUV yuv, Result result);

        void onAnalysisError(String error);

        void onAnalysisData(Bundle bundle);
    }

    /**
     * Outcome of an enrolment.
     */
    public static class EnrollResult {
        private final boolean enrolled;
        private final String message;

        EnrollResult(boolean enrolled, String message) {
            this.enrolled = enrolled;
            this.message = message;
        }

        public boolean isEnrolled() {
            return enrolled;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Context context;
    private final String license;
    private int options;
    private Bundle configuration = new Bundle();
    private int imageWidth;
    private int imageHeight;
    private DaonFaceDetector detector;
    private DaonFaceV3 recognizer;
    /**
     * Rebuilt by every setOptions call, so it always matches the current options.
     */
    private final List<Analyzer> analyzers = new ArrayList<>();
    /**
     * Tracking state for passive liveness; a frame without exactly one face resets it, and so does
     * stop().
     */
    private int trackedFrames;
    private byte[] lastFace;
    private float motion;

    public DaonFace(Context context, int options) {
        this(context, options, null);
    }

    public DaonFace(Context context, int options, InputStream license) {
        this.context = context;
        this.license = license != null ? readLicense(license) : null;
        setOptions(options);
    }

    /**
     * Stops and discards every existing analyzer before building new ones, even when the options
     * are unchanged. Each new analyzer is given the current configuration straight away, so it
     * starts with the same settings the old ones had.
     */
    public void setOptions(int options) {
        this.options = options;
        for (Analyzer analyzer : analyzers) {
            analyzer.stop();
        }
        analyzers.clear();
        if ((options & OPTION_DEVICE_POSITION) != 0) {
            analyzers.add(new SensorPositionAnalyzer(context, 0));
        }
        if ((options & OPTION_LIVENESS_RESERVED) != 0) {
            analyzers.add(new LivenessAnalyzer(context, 0));
        }
        for (Analyzer analyzer : analyzers) {
            analyzer.onConfigurationChanged(configuration);
        }
    }

    public void setConfiguration(Bundle configuration) {
        // A null configuration becomes an empty Bundle. Otherwise the caller's Bundle is kept by
        // reference and later changes to it stay visible, but analyzers only hear about a new
        // Bundle through this method.
        this.configuration = configuration != null ? configuration : new Bundle();
        for (Analyzer analyzer : analyzers) {
            analyzer.onConfigurationChanged(this.configuration);
        }
    }

    public Bundle getConfiguration() {
        return configuration;
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        for (Analyzer analyzer : analyzers) {
            analyzer.onImageSizeChanged(width, height);
        }
    }

    /**
     * Analyzes a camera frame and reports the result (and then each analyzer's result) to the
     * callback.
     */
    public void analyze(final YUV yuv, final AnalysisCallback callback) {
        final Result result;
        // Any detection failure is reported once through onAnalysisError, and in that case no
        // analyzer runs for this frame.
        try {
            result = analyze(yuv);
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            callback.onAnalysisError(e.getMessage());
            return;
        }
        callback.onAnalysisResult(yuv, result);
        for (Analyzer analyzer : analyzers) {
            // Each analyzer gets the engine's bundle as its previous results; a busy analyzer may
            // skip this frame and never call back.
            analyzer.analyze(yuv, result.getBundle(), new AnalyzerCallback() {
                @Override
                public void onAnalysisComplete(String name, Bundle analyzerResult, YUV image) {
                    // The merge goes into a copy, so the engine's result stays unchanged across
                    // analyzers. Analyzer values replace engine values under the same key.
                    Bundle merged = new Bundle(result.getBundle());
                    merged.putAll(analyzerResult);
                    // The analyzer's own bundle arrives first, followed by the merged result
                    // carrying the image the analyzer saw.
                    callback.onAnalysisData(analyzerResult);
                    callback.onAnalysisResult(image, new Result(merged));
                }
            });
        }
    }

    public Result analyze(Bitmap bitmap) {
        return analyze(YUV.fromBitmap(bitmap));
    }

    /**
     * Face count, position, quality (detector confidence) and eye distance of the frame; passive
     * liveness when a face has been tracked for several frames and moved between them.
     */
    public Result analyze(YUV yuv) {
        Bundle bundle = new Bundle();
        bundle.putInt("result.options", options);
        DaonFaceDetectorData face = new DaonFaceDetectorData();
        DetectorBox box = new DetectorBox();
        int count = detect(yuv, face, box);
        bundle.putInt("result.face.count", count);
        if (count == 1) {
            bundle.putParcelable("result.face.position", new Rect(box.x1, box.y1, box.x2, box.y2));
            // Euclidean distance between the eye centres; for example, eyes at (100,120) and
            // (160,200) give hypot(60,80) = 100.
            float eyeDistance = (float) Math.hypot(face.rightEyeX - face.leftEyeX, face.rightEyeY - face.leftEyeY);
            bundle.putFloat("result.quality.score", (float) face.faceConfidence);
            bundle.putFloat("result.quality.eye.distance", eyeDistance);
            // Adds the mean absolute byte difference between this face image and the previous one.
            // For example, differences of 10, 0, 10 and 20 over four bytes add 10. Images of
            // different lengths are not compared.
            if (lastFace != null && lastFace.length == face.image.length) {
                long difference = 0;
                for (int i = 0; i < lastFace.length; i++) {
                    difference += Math.abs((lastFace[i] & 0xff) - (face.image[i] & 0xff));
                }
                motion += (float) difference / lastFace.length;
            }
            // Keeps the detector's array itself; a fresh DaonFaceDetectorData is made per call, so
            // it is not overwritten.
            lastFace = face.image;
            trackedFrames++;
        } else {
            lastFace = null;
            trackedFrames = 0;
            motion = 0;
        }
        bundle.putInt("result.liveness.frames", trackedFrames);
        if ((options & OPTION_LIVENESS) != 0) {
            // For example, five single-face frames with identical face images leave motion at 0,
            // so passive stays false.
            bundle.putBoolean("result.liveness.passive", trackedFrames >= PASSIVE_LIVENESS_FRAMES && motion > 0f);
        }
        // Set whenever a face has been tracked for at least one frame, whatever the options.
        bundle.putBoolean("liveness", trackedFrames > 0);
        return new Result(bundle);
    }

    /**
     * Template of the face in the bitmap, null when it has no face.
     */
    public byte[] template(Bitmap bitmap) {
        // A detection failure is not caught in createTemplate, so it reaches the caller as a
        // RuntimeException.
        return createTemplate(YUV.fromBitmap(bitmap));
    }

    /**
     * Every call appends another template, duplicates included, and rewrites the whole file.
     */
    public EnrollResult enroll(Bitmap bitmap) {
        byte[] template = template(bitmap);
        if (template == null) {
            return new EnrollResult(false, "No face found");
        }
        List<byte[]> templates = loadTemplates();
        templates.add(template);
        try {
            saveTemplates(templates);
        } catch (IOException e) {
            return new EnrollResult(false, e.getMessage());
        }
        return new EnrollResult(true, null);
    }

    public boolean isEnrolled() {
        return !loadTemplates().isEmpty();
    }

    public void reset() {
        new File(context.getFilesDir(), TEMPLATES_FILE).delete();
    }

    /**
     * A frame without exactly one face scores 0 and carries a message instead of being compared.
     */
    public RecognitionResult recognize(YUV image) {
        byte[] template = createTemplate(image);
        if (template == null) {
            return new RecognitionResult(0f, "No face found");
        }
        return recognize(template);
    }

    /**
     * Best score of the template against the enrolled templates.
     */
    public RecognitionResult recognize(byte[] template) {
        // Starts at 0, so having no enrolled templates, or only failed matches, gives a score of 0
        // with no message.
        float best = 0f;
        for (byte[] enrolled : loadTemplates()) {
            best = Math.max(best, score(enrolled, template));
        }
        return new RecognitionResult(best, null);
    }

    /**
     * Score of the face in the image (rotated upright by the angle) against the template.
     */
    public RecognitionResult match(byte[] template, YUV image, int angle) {
        // Rotates the frame upright as a bitmap, which template() then converts back to NV21
        // before detection.
        Bitmap upright = com.qualevik.sdk.faceauthenticator.YUVTools.getPortraitBmp(image, angle);
        byte[] other = template(upright);
        if (other == null) {
            return new RecognitionResult(0f, "No face found");
        }
        return new RecognitionResult(score(template, other), null);
    }

    public void stop() {
        for (Analyzer analyzer : analyzers) {
            analyzer.stop();
        }
        trackedFrames = 0;
        lastFace = null;
        motion = 0;
    }

    /**
     * Stops the analyzer of one option (OPTION_LIVENESS_RESERVED: the 3D liveness analyzer).
     */
    public void stop(int option) {
        // Only OPTION_LIVENESS_RESERVED has an effect; any other value stops nothing.
        for (Analyzer analyzer : analyzers) {
            if (option == OPTION_LIVENESS_RESERVED && analyzer instanceof LivenessAnalyzer) {
                analyzer.stop();
            }
        }
    }

    private int detect(YUV yuv, DaonFaceDetectorData face, DetectorBox box) {
        try {
            if (detector == null) {
                detector = new DaonFaceDetector(context.getAssets());
            }
            // The frame's width doubles as the row stride, so rows must have no padding.
            DaonFaceDetector.Result found = detector.detectSingleFace(yuv.getData(), yuv.getWidth(), yuv.getHeight(), yuv.getWidth(), 17, face, new DetectorParams(), box);
            // Any detector outcome other than no face or a single face counts as 2, which callers
            // read as "not exactly one".
            return found == DaonFaceDetector.Result.no_face ? 0 : (found == DaonFaceDetector.Result.single_face ? 1 : 2);
        } catch (Exception e) {
            // Wrapped as a RuntimeException so that analyze(YUV, AnalysisCallback) can report it.
            throw new RuntimeException("Face detection failed: " + e.getMessage(), e);
        }
    }

    private byte[] createTemplate(YUV yuv) {
        // A template is made only when exactly one face is found.
        if (detect(yuv, new DaonFaceDetectorData(), new DetectorBox()) != 1) {
            return null;
        }
        try {
            if (recognizer == null) {
                recognizer = new DaonFaceV3(context.getAssets());
            }
            // Built from the luminance plane at one byte per pixel, with the width as row stride.
            DaonFaceV3Template template = recognizer.createTemplate(yuv.toGrayscale(), yuv.getWidth(), yuv.getHeight(), 1, yuv.getWidth());
            try {
                return template.serialize();
            } finally {
                // Closed in finally so the native template is released even when serialize throws.
                template.close();
            }
        } catch (Exception e) {
            Log.e("DAON", "Template creation failed", e);
            return null;
        }
    }

    private float score(byte[] first, byte[] second) {
        DaonFaceV3Template a = new DaonFaceV3Template();
        DaonFaceV3Template b = new DaonFaceV3Template();
        try {
            a.deserialize(first);
            b.deserialize(second);
            return DaonFaceV3Template.match(a, b);
        } catch (Exception e) {
            // A failed match counts as 0, which the max in recognize passes over.
            Log.e("DAON", "Template match failed", e);
            return 0f;
        } finally {
            a.close();
            b.close();
        }
    }

    /**
     * File layout: an int count, then an int length and that many bytes for each template, all
     * written by DataOutputStream. A read error returns the templates read so far.
     */
    private List<byte[]> loadTemplates() {
        List<byte[]> templates = new ArrayList<>();
        File file = new File(context.getFilesDir(), TEMPLATES_FILE);
        if (!file.exists()) {
            return templates;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                byte[] template = new byte[in.readInt()];
                in.readFully(template);
                templates.add(template);
            }
        } catch (IOException e) {
            Log.e("DAON", "Reading enrolled templates failed", e);
        }
        return templates;
    }

    private void saveTemplates(List<byte[]> templates) throws IOException {
        // Replaces the whole file each time.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(context.getFilesDir(), TEMPLATES_FILE)))) {
            out.writeInt(templates.size());
            for (byte[] template : templates) {
                out.writeInt(template.length);
                out.write(template);
            }
        }
    }

    /**
     * Reads the stream to its end as UTF-8 and returns null on a read error; closing the stream is
     * left to the caller.
     */
    private static String readLicense(InputStream stream) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
