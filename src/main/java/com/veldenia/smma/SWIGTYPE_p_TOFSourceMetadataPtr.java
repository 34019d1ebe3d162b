/*
 * Opaque handle that stores a native address and nothing else, with no delete, so it never frees
 * what it points to.
 */
package com.veldenia.smma;

public class SWIGTYPE_p_TOFSourceMetadataPtr {
  private transient long swigCPtr;

  /**
   * futureUse is ignored; only cPtr is kept.
   */
  protected SWIGTYPE_p_TOFSourceMetadataPtr(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_TOFSourceMetadataPtr() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_TOFSourceMetadataPtr obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
