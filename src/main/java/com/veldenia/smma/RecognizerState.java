/*
 * Wraps a native recognizer state whose only query is getMaxEnrollments. delete frees it only when
 * this wrapper owns it, and the recognizer's state getters pass false.
 */
package com.veldenia.smma;

public class RecognizerState {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public RecognizerState(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RecognizerState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Clears the flag before freeing, so a second call, such as finalize, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_RecognizerState(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public int getMaxEnrollments() {
    return smmaJNI.RecognizerState_getMaxEnrollments(swigCPtr, this);
  }

}
