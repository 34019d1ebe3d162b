/*
 * Contract for writing a string as encoded bytes to a stream and reading it back, with failures
 * reported as CodecException.
 */
package com.qualevik.sdk.crypto.encode;

import java.io.InputStream;
import java.io.OutputStream;

public interface Codec {
  
    void encode(final String clearText, final OutputStream encodedData) throws CodecException;
    
    String decode(final InputStream encodedData) throws CodecException;

}
