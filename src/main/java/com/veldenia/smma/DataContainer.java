/*
 * Java handle of a native data frame, holding the pointer and the ownership flag given by its
 * creator; getCPtr maps null to 0.
 */
package com.veldenia.smma;

/**
 * Wraps a native data frame (image, audio or features) handed to MultiRecognizer.processData.
 */
public class DataContainer {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public DataContainer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DataContainer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag before the native free means a second call cannot free the same object
        // again.
        swigCMemOwn = false;
        smmaJNI.delete_DataContainer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
