/*
 * Native description of a frame: size, format code, mirroring and orientation. The public
 * constructor creates the native object and owns it; the pointer constructor wraps an object
 * created elsewhere.
 */
package com.veldenia.smma;

/**
 * Describes the frames of an image source: size, pixel format, mirroring and rotation.
 */
public class ImageDescriptor {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public ImageDescriptor(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ImageDescriptor obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_ImageDescriptor(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public ImageDescriptor(int height, int width, int format, boolean mirrored, int orientation) {
    // The arguments reach the native constructor in this order, height before width.
    this(smmaJNI.new_ImageDescriptor(height, width, format, mirrored, orientation), true);
  }

}
