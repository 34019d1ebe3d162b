/*
 * Image-frame wrapper built on DataContainer: it keeps the pointer to the image object and gives
 * the base class the upcast pointer.
 */
package com.veldenia.smma;

/**
 * An image frame; smma.makeImageContainer builds one from a camera buffer.
 */
public class ImageContainer extends DataContainer {
  private transient long swigCPtr;

  public ImageContainer(long cPtr, boolean cMemoryOwn) {
    super(smmaJNI.ImageContainer_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ImageContainer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        smmaJNI.delete_ImageContainer(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The image pointer has already freed the object and cleared the shared flag, so
    // DataContainer.delete() only zeroes its own pointer.
    super.delete();
  }

  protected void finalize() {
    delete();
  }

}
