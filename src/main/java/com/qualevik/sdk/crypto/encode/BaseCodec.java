/*
 * Adapts the stream-based Codec methods to byte arrays: encoded output is collected in memory, and
 * decode reads from a byte array.
 */
package com.qualevik.sdk.crypto.encode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public abstract class BaseCodec implements Codec {

  public final byte[] encodeToBytes(final String clearText) throws CodecException {

    final ByteArrayOutputStream baos = new ByteArrayOutputStream();

    this.encode(clearText, baos);

    return baos.toByteArray();
  }

  public final String decodeFromBytes(final byte[] cipherText) throws CodecException {

    // Empty input is rejected here with IllegalArgumentException, which is not a CodecException,
    // before decode is reached.
    if (cipherText == null || cipherText.length == 0) {

      throw new IllegalArgumentException("Cannot decode null or empty byte array");
    }

    return this.decode(new ByteArrayInputStream(cipherText));
  }
}
