/*
 * Address-only handle for a reader that enroller load can take. No delete, so the referenced
 * native object is never released from Java.
 */
package com.veldenia.smma;

public class SWIGTYPE_p_std__shared_ptrT_sensory__SerializedReader_t {
  private transient long swigCPtr;

  /**
   * futureUse is accepted but never stored.
   */
  protected SWIGTYPE_p_std__shared_ptrT_sensory__SerializedReader_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__shared_ptrT_sensory__SerializedReader_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__shared_ptrT_sensory__SerializedReader_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
