/*
 * Stores only the native address of a liveness-result vector. Lacking delete or finalize, it frees
 * nothing natively.
 */
package com.veldenia.smma;

public class SWIGTYPE_p_std__vectorT_sensory__LivenessResult_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_sensory__LivenessResult_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Address zero, meaning no native vector.
   */
  protected SWIGTYPE_p_std__vectorT_sensory__LivenessResult_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_sensory__LivenessResult_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
