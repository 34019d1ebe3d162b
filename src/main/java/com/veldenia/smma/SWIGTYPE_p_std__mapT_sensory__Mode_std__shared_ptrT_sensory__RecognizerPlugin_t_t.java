/*
 * Opaque handle for the plugin map returned by the recognizer's getPlugins. It holds only an
 * address and offers no delete, so the map is never freed through Java.
 */
package com.veldenia.smma;

public class SWIGTYPE_p_std__mapT_sensory__Mode_std__shared_ptrT_sensory__RecognizerPlugin_t_t {
  private transient long swigCPtr;

  /**
   * The second argument is unused, and the recognizer passes false.
   */
  protected SWIGTYPE_p_std__mapT_sensory__Mode_std__shared_ptrT_sensory__RecognizerPlugin_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__mapT_sensory__Mode_std__shared_ptrT_sensory__RecognizerPlugin_t_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__mapT_sensory__Mode_std__shared_ptrT_sensory__RecognizerPlugin_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
