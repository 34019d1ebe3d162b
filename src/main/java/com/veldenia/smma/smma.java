/*
 * Static entry points into the native library: the version string and image-container creation.
 */
package com.veldenia.smma;

/**
 * Module functions of the smma bindings.
 */
public class smma {
  public static String getVersion() {
    return smmaJNI.getVersion();
  }

  public static ImageContainer makeImageContainer(long timestamp, byte[] data, ImageDescriptor descriptor) {
    long cPtr = smmaJNI.makeImageContainer(timestamp, data, ImageDescriptor.getCPtr(descriptor), descriptor);
    // A native result of 0 becomes null; any other pointer gives a container that owns the native
    // frame.
    return (cPtr == 0) ? null : new ImageContainer(cPtr, true);
  }

}
