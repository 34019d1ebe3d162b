/*
 * Wraps a native authenticator. delete() frees it through this class's pointer and clears the
 * ownership flag, and only then runs MultiRecognizer's delete.
 */
package com.veldenia.smma;

/**
 * A recognizer that authenticates against a loaded enrollment; everything else is inherited from
 * MultiRecognizer.
 */
public class MultiAuthenticator extends MultiRecognizer {
  private transient long swigCPtr;

  public MultiAuthenticator(long cPtr, boolean cMemoryOwn) {
    super(smmaJNI.MultiAuthenticator_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(MultiAuthenticator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_MultiAuthenticator(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void finalize() {
    delete();
  }

  public MultiAuthenticator() {
    // true means this wrapper owns the native object created here, so delete() or finalize() frees
    // it.
    this(smmaJNI.new_MultiAuthenticator(), true);
  }

}
