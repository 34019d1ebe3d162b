/*
 * Wraps encoded TLV bytes and hands them out in order for TlvParser. It keeps a single read
 * position that only moves forward.
 */
package com.qualevik.fido.client.sdk.tlv;

/**
 * Encoded TLV bytes with a read position.
 */
public class TlvBuffer {

    private final byte[] bytes;
    private int position;

    public TlvBuffer(byte[] bytes) {
        // Null input becomes an empty buffer, which TlvParser rejects as empty data.
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    boolean hasRemaining() {
        return position < bytes.length;
    }

    int readShort() throws TlvException {
        if (position + 2 > bytes.length) {
            throw new TlvException("Truncated TLV at offset " + position);
        }
        // Little-endian: the bytes 0x01 then 0x3E give 0x3E01. The result is always between 0 and
        // 65535.
        int value = (bytes[position] & 0xFF) | ((bytes[position + 1] & 0xFF) << 8);
        position += 2;
        return value;
    }

    byte[] read(int length) throws TlvException {
        // A failed check throws before the position moves. A length of zero yields an empty array.
        if (length < 0 || position + length > bytes.length) {
            throw new TlvException("TLV length " + length + " at offset " + position + " exceeds the data");
        }
        byte[] out = new byte[length];
        System.arraycopy(bytes, position, out, 0, length);
        position += length;
        return out;
    }
}
