/*
 * Opaque wrapper holding just the native address of an image-type vector. It has no delete, so it
 * never frees the vector.
 */
package com.veldenia.smma;

public class SWIGTYPE_p_std__vectorT_sensory__ImageType_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_sensory__ImageType_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * Address zero, meaning no native vector.
   */
  protected SWIGTYPE_p_std__vectorT_sensory__ImageType_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_sensory__ImageType_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
