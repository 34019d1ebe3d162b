/*
 * Reads the voice side of a native recognizer state through its own pointer, while RecognizerState
 * holds the upcast one; delete() frees the native object once and then lets the base class zero
 * its pointer.
 */
package com.veldenia.smma;

/**
 * Voice results of the audio a MultiRecognizer processed.
 */
public class VoiceRecognizerState extends RecognizerState {
  private transient long swigCPtr;

  public VoiceRecognizerState(long cPtr, boolean cMemoryOwn) {
    super(smmaJNI.VoiceRecognizerState_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(VoiceRecognizerState obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_VoiceRecognizerState(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public long getNumEndpoints() {
    return smmaJNI.VoiceRecognizerState_getNumEndpoints(swigCPtr, this);
  }

  /**
   * Asks the native state on every call; nothing is cached on the Java side.
   */
  public boolean isDone() {
    return smmaJNI.VoiceRecognizerState_isDone(swigCPtr, this);
  }

}
