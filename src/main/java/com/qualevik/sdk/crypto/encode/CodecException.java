/*
 * Checked exception for encode or decode failures, optionally wrapping the underlying cause.
 */
package com.qualevik.sdk.crypto.encode;

public class CodecException extends Exception {

  public CodecException(final String message) {

    super(message);
  }

  public CodecException(final String message,
      final Throwable cause) {

    super(message,
        cause);
  }
}
