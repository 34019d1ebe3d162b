/*
 * Holds only the native address of a mode vector. It has no delete, so the vector is not freed
 * through it.
 */
package com.veldenia.smma;

public class SWIGTYPE_p_std__vectorT_sensory__Mode_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_sensory__Mode_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Address zero, meaning no native vector.
   */
  protected SWIGTYPE_p_std__vectorT_sensory__Mode_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_sensory__Mode_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
