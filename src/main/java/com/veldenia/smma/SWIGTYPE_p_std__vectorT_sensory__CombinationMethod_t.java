/*
 * Address-only opaque handle for a native vector of combination methods. Without delete, it never
 * frees the vector it refers to.
 */
package com.veldenia.smma;

public class SWIGTYPE_p_std__vectorT_sensory__CombinationMethod_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_sensory__CombinationMethod_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Address zero, meaning no native vector.
   */
  protected SWIGTYPE_p_std__vectorT_sensory__CombinationMethod_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_sensory__CombinationMethod_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
