/*
 * Hides a string inside a padded byte stream and recovers it. encode writes the three bytes of
 * "1.0" and one random length byte followed by that many random padding bytes. It then passes the
 * text through xorWithSecret and spreads each resulting byte bit by bit through writeByte and
 * writeBit. decode checks the header, skips the padding and reverses these steps until the stream
 * ends. initRandom must run before encode, because every random byte comes from the shared
 * SecureRandom field, and both methods close the stream they are given.
 */
package com.qualevik.sdk.crypto.encode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;

public class ObfuscatedCodec extends BaseCodec {
  
  /**
   * This stays null until initRandom is called, and only the encoding path draws from it, so
   * decode works without initRandom.
   */
  private SecureRandom random;

  @Override
  public void encode(final String clearText, final OutputStream outputStream) throws CodecException {

    // Empty text is rejected with the same message as null.
    if (clearText == null || clearText.length() == 0) {

      throw new IllegalArgumentException("Cannot encode null data");
    }

    if (outputStream == null) {

      throw new IllegalArgumentException("Cannot encode to null output stream");
    }

    try {

      int i = 0;

      while (i < 3) {

        final byte marketByte = (byte) ("1.0"
            .charAt(i));
        outputStream.write(marketByte);

        i += 1;
      }

      // This byte is read back as an unsigned value from 0 to 255, and decode skips that many
      // padding bytes after it.
      final byte[] randomBytes = this.randomBytes(1);
      final byte off = randomBytes[0];
      outputStream.write(off);

      this.writeRandomBytes(outputStream, off & 0xff);

      // getBytes uses the platform default charset, and decode builds the string with the same
      // default, so both ends need matching charsets.
      final byte[] obfuscatedData = this.xorWithSecret(clearText.getBytes());

      i = 0;

      while (i < obfuscatedData.length) {

        final byte data = obfuscatedData[i];
        this.writeByte(outputStream, data);

        i += 1;
      }

    } catch (final CodecException e) {

      // Rethrown as it is so the general handler below does not wrap it a second time.
      throw e;

    } catch (final Exception e) {

      throw new CodecException(
          "Failed to encode clear text. Message: " + e.getMessage(),
          e);

    } finally {

      // The caller's stream is closed here even after a failure, and errors from flushing or
      // closing are ignored.
      try {

        outputStream.flush();
        outputStream.close();

      } catch (final IOException ioe) {
      }
    }
  }

  protected byte[] xorWithSecret(final byte[] in) {

    // BigInteger reads the bytes as a signed two's-complement number and toByteArray returns its
    // shortest such form, so the output length follows the number rather than the input length.
    final BigInteger ii = new BigInteger(in);

    return this.toBigInteger()
        .xor(ii)
        .toByteArray();
  }

  public void initRandom() throws Exception {
    if (this.random == null) {
      this.random = new SecureRandom();
    }
  }
  
  private void checkVersionHeader(InputStream inputStream) throws CodecException {
    final byte[] versionMarker = new byte[3];

    try {

      int i = 0;

      while (i < 3) {

        // At end of stream read returns -1, which becomes 0xFF, so a short header fails the
        // comparison below.
        final byte next = (byte) inputStream.read();
        versionMarker[i] = next;

        i += 1;
      }

    } catch (final IOException e) {

      throw new CodecException(
          "There was a error reading from the file.  Message: " + e.getMessage(),
          e);
    }

    if (!Arrays.equals("1.0".getBytes(),
        versionMarker)) {

      throw new CodecException("The version marked in the file and the version in the code are not consistent.");
    }

  }
  
  // Obfuscation key bytes
  protected byte[] getKeyBytes() {
    return new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0 };
  }

  @Override
  public String decode(final InputStream inputStream) throws CodecException {

    if (inputStream == null) {

      throw new IllegalArgumentException("Cannot decode null inputstream");
    }

    final ByteArrayOutputStream obfuscatedData = new ByteArrayOutputStream();
    byte[] clearByteArray = null;

    try {
      
      this.checkVersionHeader(inputStream);

      // Skip the random padding
      this.readBytes(inputStream,
          (inputStream.read() & 0xff));

      // The encoder writes no length: obfuscated bytes follow until the stream ends
      final PushbackInputStream in = new PushbackInputStream(inputStream);
      int next;

      while ((next = in.read()) != -1) {

        in.unread(next);
        final byte obfuscatedByte = this.readObfuscatedByte(in);
        obfuscatedData.write(obfuscatedByte);
      }

      // If nothing followed the padding the array is empty, BigInteger rejects it, and the failure
      // surfaces as a CodecException.
      clearByteArray = this.xorWithSecret(obfuscatedData.toByteArray());

    } catch (final CodecException e) {

      throw e;

    } catch (final Exception e) {

      throw new CodecException(
          "Failed to decode obfuscated data. Message: " + e.getMessage(),
          e);

    } finally {

      try {

        inputStream.close();

      } catch (final IOException ioe) {
      }
    }

    return new String(clearByteArray);
  }

  protected BigInteger toBigInteger() {

    return new BigInteger(this.getKeyBytes());
  }

  private int readBit(final InputStream in,
      final int offset) throws IOException {

    // The low bit carries the clear bit, and the whole byte, rotated right offset times within
    // eight bits, gives the count of filler bytes to skip, as writeBit produced them.
    final int bitValue = in.read() & 0xff;
    int result = bitValue & 0x01;
    int bitCount = bitValue & 0xff;

    for (int i = 0; i < offset; i++) {

      // This rotates the low eight bits right by one: 0x05 becomes 0x82, so at offset 1 a group
      // byte of 0x05 is followed by 130 filler bytes.
      bitCount = bitCount >> 1 | (bitCount & 0x01) << 7;
    }

    this.readBytes(in,
        bitCount);

    return result;
  }

  private void writeBit(final OutputStream os,
      final int clearBit,
      final int offset) throws IOException, CodecException {

    final byte[] rnd = this.randomBytes(1);

    // Random bits fill positions 1 to 7 while bit 0 holds the clear bit, so the filler count
    // changes from call to call.
    int bitValue = (clearBit | rnd[0] << 1) & 0xff;

    os.write((byte) bitValue);

    for (int i = 0; i < offset; i++) {

      bitValue = bitValue >> 1 | (bitValue & 0x01) << 7;
    }

    this.writeRandomBytes(os,
        bitValue);
  }

  private byte readObfuscatedByte(final InputStream in) throws IOException {

    int result = 0;

    // Bits arrive least significant first, and each one uses its index as the rotation offset,
    // matching writeByte.
    for (int i = 0; i < 8; i++) {

      result |= this.readBit(in,
          i) << i;
    }

    return (byte) result;
  }

  private byte[] readBytes(final InputStream in,
      final int numToRead) throws IOException {

    final byte[] result = new byte[numToRead];

    int i = 0;

    while (i < numToRead) {

      final byte nextByte = (byte) in.read();

      result[i] = nextByte;

      i++;
    }

    return result;
  }

  private void writeByte(final OutputStream os,
      final byte clearByte) throws IOException, CodecException {

    // Sign extension of a negative byte has no effect, because only eight shifts are made and only
    // the low bit is taken each time.
    int result = clearByte;

    for (int i = 0; i < 8; i++) {

      this.writeBit(os,
          result & 0x01,
          i);

      result = result >> 1;
    }
  }

  private void writeRandomBytes(final OutputStream os,
      final int numToWrite) throws IOException, CodecException {

    final byte[] rnd = this.randomBytes(numToWrite);

    int i = 0;

    while (i < rnd.length) {

      os.write(rnd[i]);

      i++;
    }
  }

  private byte[] randomBytes(final int num) {

    final byte[] result = new byte[num];

    this.random.nextBytes(result);

    return result;
  }
}
