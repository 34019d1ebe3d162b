/*
 * Encrypts captured authenticator data, with or without auxiliary data, using the request
 * extensions and writing the encrypted result into the response extensions bundle.
 */
package com.qualevik.sdk.authenticator.capture.ados;

import android.os.Bundle;

/**
 * Encrypts captured authenticator data for the ADoS server into the response extensions.
 */
public interface CaptureDataEncryptor {

    void encryptCaptureData(byte[] captureData, Bundle extensions, Bundle responseExtensions) throws Exception;

    void encryptCaptureData(byte[] captureData, byte[] auxiliaryData, Bundle extensions, Bundle responseExtensions) throws Exception;
}
