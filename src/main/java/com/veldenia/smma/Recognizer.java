/*
 * Root of the wrapper chain: it holds the ownership flag that subclasses share and its own native
 * address. start, stop and isStarted forward these to the native base object.
 */
package com.veldenia.smma;

public class Recognizer {
  /**
   * Shared by every subclass level. The first delete in the chain clears it, so each native object
   * is freed at most once.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Recognizer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Recognizer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs last in the chain, when the flag was usually already cleared by a subclass.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_Recognizer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public boolean isStarted() {
    return smmaJNI.Recognizer_isStarted(swigCPtr, this);
  }

  public void start() {
    smmaJNI.Recognizer_start(swigCPtr, this);
  }

  public void stop() {
    smmaJNI.Recognizer_stop(swigCPtr, this);
  }

}
