package com.qualevik.face.detector;

import android.content.res.AssetManager;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Owns a native detector through obj_ptr; zero means closed or never created. Call close() to
 * release native memory, since nothing here frees it otherwise.
 */
public class DaonFaceDetector implements Closeable {

    /** Returning the result */
    public enum Result {
        /** No face has been detected */
        no_face,
        /** One face has been detected */
        single_face,
        /** Multiple faces have been detected */
        multiple_faces
    }

    /**
     * Create a face detector using assets. Uses the default directory "models" to load the model.
     *
     * @param mgr AssetManager
     * @throws DaonFaceDetectorException if unable to create detector
     */
    public DaonFaceDetector(AssetManager mgr) throws DaonFaceDetectorException {
        // If createJNI throws, obj_ptr stays 0, so any later call on the object throws rather than
        // touching native state.
        obj_ptr = createJNI(mgr, "models");
    }

    /**
     * Create a face detector from files in a directory.
     *
     * @param mgr AssetManager
     * @param modelsDir String containing directory name
     * @throws DaonFaceDetectorException if unable to create detector
     */
    public DaonFaceDetector(AssetManager mgr, String modelsDir) throws DaonFaceDetectorException {
        obj_ptr = createJNI(mgr, modelsDir);
    }

    /**
     * Create a face detector from files in a directory, without an AssetManager.
     *
     * @param modelsDir String containing directory name
     * @throws DaonFaceDetectorException if unable to create detector
     */
    public DaonFaceDetector(String modelsDir) throws DaonFaceDetectorException {
        // A null AssetManager makes the native side load models from the file system path instead
        // of assets.
        obj_ptr = createJNI(null, modelsDir);
    }

    @Override
    public void close() {

        // Makes close() idempotent: a second call must not pass an already released handle to
        // releaseJNI.
        if (obj_ptr == 0) {
            return; // already closed. Nothing to do.
        }

        releaseJNI(obj_ptr);
        // Zeroing after release is what the obj_ptr == 0 guards in the detect methods rely on to
        // reject use after close.
        obj_ptr = 0;
    }

    /**
     * Detects a face in the provided image. If the image contains multiple faces then no face data is returned.
     *
     * @param  yuvImage image bytes in YUV format
     * @param width width of the image
     * @param height height of the image
     * @param stride stride of the image
     * @param yuvFormat YUV format
     * @param outDetectorData Data describing the single face; populated only when exactly one face has been detected.
     * @return single_face if one face has been detected, otherwise no_face or multiple_faces
     * @throws DaonFaceDetectorException if the object has been closed or detection fails
     */
    public Result detectSingleFace(byte[] yuvImage, int width, int height, int stride, int yuvFormat,
                                   DaonFaceDetectorData outDetectorData, DetectorParams params) throws DaonFaceDetectorException {

        // A fresh DetectorBox has all corners at -1, the default passed when the caller supplies
        // no box.
        return detectSingleFace(yuvImage, width, height, stride, yuvFormat, outDetectorData, params, new DetectorBox());
    }

    /**
     * Detects a face in the provided image. If the image contains multiple faces then no face data is returned.
     *
     * @param  yuvImage image bytes in YUV format
     * @param width width of the image
     * @param height height of the image
     * @param stride stride of the image
     * @param yuvFormat YUV format
     * @param outDetectorData Data describing the single face; populated only when exactly one face has been detected.
     * @param detectorBox box handed to the native detector
     * @return single_face if one face has been detected, otherwise no_face or multiple_faces
     * @throws DaonFaceDetectorException if the object has been closed or detection fails
     */
    public Result detectSingleFace(byte[] yuvImage, int width, int height, int stride, int yuvFormat,
            DaonFaceDetectorData outDetectorData, DetectorParams params, DetectorBox detectorBox) throws DaonFaceDetectorException {

        // Checked before the native call so a released handle is never dereferenced.
        if (obj_ptr == 0) {
            throw new DaonFaceDetectorException(73605, "close has been called on object");
        }

        // One-element array used as an out parameter; the native call writes the face count into
        // count[0].
        int[] count = new int[] {0};
        // onlyFirstFace is true here, but count can still exceed 1, which is reported as
        // multiple_faces.
        ArrayList<DaonFaceDetectorData> faces = detectFacesJNI(obj_ptr, yuvImage, width, height, stride, yuvFormat, true, count, params, detectorBox);

        // Fields are copied into the caller's object instead of replacing the reference, since
        // Java cannot reassign the caller's variable. On no_face or multiple_faces outDetectorData
        // is left untouched, so stale values from an earlier call remain.
        if (count[0] == 1) {
            // The image array reference is shared, not cloned; changes through either object are
            // seen by both.
            outDetectorData.image = faces.get(0).image;
            outDetectorData.faceConfidence = faces.get(0).faceConfidence;
            outDetectorData.width = faces.get(0).width;
            outDetectorData.height = faces.get(0).height;
            outDetectorData.leftEyeX = faces.get(0).leftEyeX;
            outDetectorData.leftEyeY = faces.get(0).leftEyeY;
            outDetectorData.rightEyeX = faces.get(0).rightEyeX;
            outDetectorData.rightEyeY = faces.get(0).rightEyeY;
            outDetectorData.noseX = faces.get(0).noseX;
            outDetectorData.noseY = faces.get(0).noseY;
            outDetectorData.leftMouthX = faces.get(0).leftMouthX;
            outDetectorData.leftMouthY = faces.get(0).leftMouthY;
            outDetectorData.rightMouthX = faces.get(0).rightMouthX;
            outDetectorData.rightMouthY = faces.get(0).rightMouthY;
            return Result.single_face;
        } else if (count[0] == 0)
            return Result.no_face;
        else
            return Result.multiple_faces;
    }

    /**
     * Detects all faces in the provided image.
     *
     * @param  yuvImage image bytes in YUV format
     * @param width width of the image
     * @param height height of the image
     * @param stride stride of the image
     * @param yuvFormat YUV format
     * @param outDetectorData Collection to which the data of all detected faces is added.
     * @return single_face or multiple_faces if faces have been detected, otherwise no_face
     * @throws DaonFaceDetectorException if the object has been closed or detection fails
     */
    public Result detectAllFaces(byte[] yuvImage, int width, int height, int stride, int yuvFormat,
                                   Collection<DaonFaceDetectorData> outDetectorData, DetectorParams params) throws DaonFaceDetectorException {

        if (obj_ptr == 0) {
            throw new DaonFaceDetectorException(73605, "close has been called on object");
        }

        Result result = Result.no_face;
        int[] count = new int[] {0};
        // onlyFirstFace is false, so every detected face is returned.
        ArrayList<DaonFaceDetectorData> faces = detectFacesJNI(obj_ptr, yuvImage, width, height, stride, yuvFormat, false, count, params, new DetectorBox());

        // On no face the collection is not modified.
        if (count[0] == 0) {
            return Result.no_face;
        }

        // Faces are appended; existing elements of the collection are kept, so callers reusing it
        // must clear it first.
        outDetectorData.addAll(faces);

        if (count[0] == 1) {
            return Result.single_face;
        }
        return Result.multiple_faces;
    }

    /**
     * After a face detection failure, skip rows of data.
     *
     * @param skipLines Set to false to avoid the skipping phase.
     * @throws DaonFaceDetectorException if object has been closed
     */

    public void skipRowsAfterFail(boolean skipLines) throws DaonFaceDetectorException {

        if (obj_ptr == 0) {
            throw new DaonFaceDetectorException(73605, "close has been called on object");
        }

        skipRowsAfterFailJNI(obj_ptr, skipLines);
    }

    // Loads the 'DaonFaceDetector' native library when the class is loaded
    static {
        // Runs once when the class is loaded; if the library is missing, class initialisation
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("DaonFaceDetector");
    }

    /**
     * Returns version of the native library
     */
    public static native String version();

    private native long createJNI(AssetManager mgr, String modelsDir) throws DaonFaceDetectorException;

    private native void releaseJNI(long obj_ptr);

    private native void skipRowsAfterFailJNI(long obj_ptr, boolean skipLines);

    private native ArrayList<DaonFaceDetectorData> detectFacesJNI(long obj_ptr, byte[] yuvImage, int width, int height, int stride, int yuvFormat,
                                                              boolean onlyFirstFace, int[] count, DetectorParams params, DetectorBox detectorBox) throws DaonFaceDetectorException;

    // handle of the native object
    private long obj_ptr = 0;
}
