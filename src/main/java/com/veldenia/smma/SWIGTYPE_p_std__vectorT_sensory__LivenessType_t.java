/*
 * Opaque handle with only the native address of a liveness-type vector. No delete, so native
 * memory is not freed here.
 */
package com.veldenia.smma;

public class SWIGTYPE_p_std__vectorT_sensory__LivenessType_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_sensory__LivenessType_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Address zero, meaning no native vector.
   */
  protected SWIGTYPE_p_std__vectorT_sensory__LivenessType_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_sensory__LivenessType_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
