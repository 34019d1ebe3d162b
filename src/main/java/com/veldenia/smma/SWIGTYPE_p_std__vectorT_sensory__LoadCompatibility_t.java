/*
 * Native address holder for a vector of load-compatibility values. It defines no delete, so it
 * never frees memory.
 */
package com.veldenia.smma;

public class SWIGTYPE_p_std__vectorT_sensory__LoadCompatibility_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_sensory__LoadCompatibility_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Address zero, meaning no native vector.
   */
  protected SWIGTYPE_p_std__vectorT_sensory__LoadCompatibility_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_sensory__LoadCompatibility_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
