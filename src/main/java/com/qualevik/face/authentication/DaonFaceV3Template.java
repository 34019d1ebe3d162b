/*
 * Holds a native handle to one face template. A template comes from DaonFaceV3.createTemplate
 * through the protected constructor, or starts empty and is filled by deserialize. serialize and
 * deserialize move templates to and from bytes, and the static match compares two templates in
 * native code, returning a float. close hands the handle to native code and zeroes it, and reset
 * does the same.
 */
package com.qualevik.face.authentication;

import java.io.Closeable;

public class DaonFaceV3Template implements Closeable {

    /**
     * Zero means this object holds no native template.
     */
    private long obj_ptr = 0;

    static {
        System.loadLibrary("DaonFaceV3");
    }

    public DaonFaceV3Template() {
        obj_ptr = 0;
    }

    @Override
    public void close() {
        closeJNI(obj_ptr);

        obj_ptr = 0;
    }

    public void reset() throws DaonFaceV3Exception {
        close();
    }

    public boolean isEmpty() throws DaonFaceV3Exception {
        return isEmptyJNI(obj_ptr);
    }

    public int version() throws DaonFaceV3Exception {
        return versionJNI(obj_ptr);
    }

    public byte[] serialize() throws DaonFaceV3Exception {
        byte[] result = serialiseJNI(obj_ptr);

        return result;
    }

    public void deserialize(byte[] str) throws DaonFaceV3Exception {
        // Replaces the stored handle with the one native code builds from the bytes, so bytes from
        // serialize can be read back into a template.
        obj_ptr = deserialiseJNI(str);
    }

    public static float match(DaonFaceV3Template first, DaonFaceV3Template second) throws DaonFaceV3Exception {
        // Reads both private handles directly and leaves both templates unchanged.
        return matchJNI(first.obj_ptr, second.obj_ptr);
    }

    /**
     * Takes the handle returned by DaonFaceV3.createTemplateJNI; close later passes it to
     * closeJNI.
     */
    protected DaonFaceV3Template(long obj_ptr) throws DaonFaceV3Exception {
        this.obj_ptr = obj_ptr;
    }

    private native void closeJNI(long templatePtr);
    private native boolean isEmptyJNI(long templatePtr) throws DaonFaceV3Exception;
    private native int versionJNI(long templatePtr) throws DaonFaceV3Exception;
    private native byte[] serialiseJNI(long templatePtr) throws DaonFaceV3Exception;
    private native long deserialiseJNI(byte[] str) throws DaonFaceV3Exception;
    private static native float matchJNI(long first, long second) throws DaonFaceV3Exception;
}
