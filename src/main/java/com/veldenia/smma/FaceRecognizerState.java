/*
 * Reads the face side of a native recognizer state: each getter passes this wrapper's pointer to
 * its native call and returns the int code unchanged. The constructor gives RecognizerState the
 * upcast pointer, so the base class and this class each hold a pointer to the same native object.
 */
package com.veldenia.smma;

/**
 * Face results of the last frames a MultiRecognizer processed.
 */
public class FaceRecognizerState extends RecognizerState {
  private transient long swigCPtr;

  public FaceRecognizerState(long cPtr, boolean cMemoryOwn) {
    super(smmaJNI.FaceRecognizerState_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(FaceRecognizerState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The ownership flag tested and cleared here is the one inherited from RecognizerState, so
      // it is already cleared when super.delete() runs.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_FaceRecognizerState(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public int getFaceStatus() {
    // After delete() the pointer passed here is 0.
    return smmaJNI.FaceRecognizerState_getFaceStatus(swigCPtr, this);
  }

  public int getLightStatus() {
    return smmaJNI.FaceRecognizerState_getLightStatus(swigCPtr, this);
  }

  public int getLivenessResult() {
    return smmaJNI.FaceRecognizerState_getLivenessResult(swigCPtr, this);
  }

  public int getLivenessType() {
    return smmaJNI.FaceRecognizerState_getLivenessType(swigCPtr, this);
  }

  public int getSessionLivenessResult() {
    return smmaJNI.FaceRecognizerState_getSessionLivenessResult(swigCPtr, this);
  }

}
