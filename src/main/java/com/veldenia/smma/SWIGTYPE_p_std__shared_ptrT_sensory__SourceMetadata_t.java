/*
 * Holds just a native address for a shared pointer to source metadata. It has no delete, so
 * freeing stays with native code.
 */
package com.veldenia.smma;

public class SWIGTYPE_p_std__shared_ptrT_sensory__SourceMetadata_t {
  private transient long swigCPtr;

  protected SWIGTYPE_p_std__shared_ptrT_sensory__SourceMetadata_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * The no-argument form stands for no object, with address zero.
   */
  protected SWIGTYPE_p_std__shared_ptrT_sensory__SourceMetadata_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__shared_ptrT_sensory__SourceMetadata_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
