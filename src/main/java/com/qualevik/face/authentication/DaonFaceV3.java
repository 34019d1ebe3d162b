/*
 * Wraps a native face engine: each constructor builds a native instance from a model path,
 * optionally read through an AssetManager, and keeps its handle. createTemplate passes raw image
 * bytes, dimensions, strides and params to native code and wraps the returned handle in a
 * DaonFaceV3Template, which keeps its own handle, so closing the engine leaves issued templates
 * alone. After close zeroes the handle, createTemplate and skipRowsAfterFail throw ERR_JNI instead
 * of reaching native code.
 */
package com.qualevik.face.authentication;

import android.content.res.AssetManager;

import java.io.Closeable;

public class DaonFaceV3 implements Closeable {

    /**
     * Native instance handle passed to every native call; zero means not created or already
     * released.
     */
    private long obj_ptr = 0;

    static {
        // Runs once at class load, so native methods are bound before any constructor calls
        // createJNI.
        System.loadLibrary("DaonFaceV3");
    }

    public DaonFaceV3(String path) throws DaonFaceV3Exception {
        obj_ptr = createJNI(null, path);
    }

    public DaonFaceV3(AssetManager mgr) throws DaonFaceV3Exception {
        // Uses the fixed asset directory "models" as the model path.
        obj_ptr = createJNI(mgr, "models");
    }

    public DaonFaceV3(AssetManager mgr, String path) throws DaonFaceV3Exception {
        obj_ptr = createJNI(mgr, path);
    }

    @Override
    public void close() {
        // Returning on zero makes repeated close calls release the native instance only once.
        if (obj_ptr == 0) return;

        releaseJNI(obj_ptr);

        obj_ptr = 0;
    }

    public static native String version();

    public DaonFaceV3Template createTemplate(byte[] img, int width, int height, int pixStride, int rowStride) throws DaonFaceV3Exception {
        // Delegates with a freshly built default DaonFaceV3Params.
        return createTemplate(img, width, height, pixStride, rowStride, new DaonFaceV3Params());
    }

    public DaonFaceV3Template createTemplate(byte[] img, int width, int height, int pixStride, int rowStride, DaonFaceV3Params params) throws DaonFaceV3Exception {
        if (obj_ptr == 0) throw new DaonFaceV3Exception(DaonFaceV3Exception.ERR_JNI, "close has been called on object");

        long result = createTemplateJNI(obj_ptr, img, width, height, pixStride, rowStride, params);

        return new DaonFaceV3Template(result);
    }

    public void skipRowsAfterFail(boolean val) throws DaonFaceV3Exception {
        if (obj_ptr == 0) throw new DaonFaceV3Exception(DaonFaceV3Exception.ERR_JNI, "close has been called on object");

        skipRowsAfterFailJNI(obj_ptr, val);
    }

    private native long createJNI(AssetManager mgr, String path) throws DaonFaceV3Exception;
    private native void releaseJNI(long v3Ptr);

    private native long createTemplateJNI(long v3Ptr, byte[] img, int width, int height, int pixStride, int rowStride, DaonFaceV3Params params) throws DaonFaceV3Exception;

    private native void skipRowsAfterFailJNI(long v3Ptr, boolean val);

}
