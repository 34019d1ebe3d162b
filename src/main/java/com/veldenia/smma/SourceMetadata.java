/*
 * Wraps native source metadata that carries a tag. Both public constructors allocate a new native
 * object and own it, so delete or finalize frees it. A wrapper built from an address frees it only
 * when told it owns it. getTag and toString both read their text from native code. After delete
 * the address is zero, and later calls pass zero to native code.
 */
package com.veldenia.smma;

public class SourceMetadata {
  /**
   * Cleared on the first delete, so the native object is freed at most once.
   */
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public SourceMetadata(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SourceMetadata obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized, so concurrent delete and finalize calls cannot both see the flag set and free
   * twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_SourceMetadata(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

  public String getTag() {
    return smmaJNI.SourceMetadata_getTag(swigCPtr, this);
  }

  /**
   * Overrides Object.toString with native formatting, so string concatenation and logging show the
   * native text.
   */
  public String toString() {
    return smmaJNI.SourceMetadata_toString(swigCPtr, this);
  }

  /**
   * Allocates native metadata with the given tag and owns it.
   */
  public SourceMetadata(String tag) {
    this(smmaJNI.new_SourceMetadata__SWIG_0(tag), true);
  }

  /**
   * Allocates through a separate native entry point with no tag argument, and owns the result.
   */
  public SourceMetadata() {
    this(smmaJNI.new_SourceMetadata__SWIG_1(), true);
  }

}
