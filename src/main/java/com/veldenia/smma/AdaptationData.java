/*
 * Holds a native pointer and an ownership flag. delete() frees the native object only when this
 * wrapper owns it, and finalize() calls delete() as a fallback.
 */
package com.veldenia.smma;

/**
 * Wraps native adaptation data passed to MultiEnroller.adapt and canAdapt.
 */
public class AdaptationData {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public AdaptationData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(AdaptationData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_AdaptationData(swigCPtr);
      }
      // Zeroing the pointer turns any later delete(), including the one from finalize(), into a
      // no-op.
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
