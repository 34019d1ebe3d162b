/*
 * Turns numbers into little-endian byte arrays for writing TLV data.
 */
package com.qualevik.fido.client.sdk.tlv;

/**
 * Little-endian encoding of UAF TLV numbers: tags and lengths take two bytes, counters four.
 */
public class TlvEncoder {

    public static byte[] encodeShort(int value) {
        // Keeps only the low 16 bits: 0x3E01 gives {0x01, 0x3E}, and so does 0x13E01.
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)};
    }

    public static byte[] encodeInt(int value) {
        // Lowest byte first, so 1 gives {1, 0, 0, 0}.
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF),
                (byte) ((value >> 16) & 0xFF), (byte) ((value >> 24) & 0xFF)};
    }

    /**
     * A tag or length as it is written into a TLV element.
     */
    public static byte[] intToBytes(int value) {
        // Gives the same two bytes as encodeShort.
        return encodeShort(value);
    }
}
