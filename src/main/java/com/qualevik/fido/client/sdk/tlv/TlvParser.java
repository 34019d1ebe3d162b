/*
 * Turns TLV bytes from a TlvBuffer into a TlvMessage. parse walks the top-level elements. Any
 * element whose tag has TlvTag.COMPOSITE_FLAG set is parsed again from its own bytes by parseInto,
 * recursively, so all nested elements land in the same flat map. readElement reads the tag, the
 * length and then the data, in that order.
 */
package com.qualevik.fido.client.sdk.tlv;

/**
 * Reads UAF TLV data (two-byte little-endian tag, two-byte little-endian length, then the data).
 * Composite elements are opened and their elements listed as well.
 */
public class TlvParser {

    /**
     * @param buffer      the encoded data
     * @param includeSelf when false only the elements inside the outer TLV are listed, not the
     *                    outer TLV itself
     * @throws TlvException when the data is not well formed TLV
     */
    public TlvMessage parse(TlvBuffer buffer, boolean includeSelf) throws TlvException {
        TlvMessage message = new TlvMessage();
        // Empty or null input is rejected instead of giving an empty message.
        if (!buffer.hasRemaining()) {
            throw new TlvException("Empty TLV data");
        }
        boolean outer = true;
        while (buffer.hasRemaining()) {
            TlvValue value = readElement(buffer);
            // Only the first top-level element counts as outer. For example, 04 3E 08 00 0E 2E 04
            // 00 followed by four data bytes, with includeSelf false, lists only 0x2E0E. Later
            // top-level composites are always listed.
            if (includeSelf || !outer || (value.tag & TlvTag.COMPOSITE_FLAG) == 0) {
                message.put(value);
            }
            if ((value.tag & TlvTag.COMPOSITE_FLAG) != 0) {
                // Nested bytes are read from a new buffer bounded by the composite's data, so
                // inner lengths cannot reach past it.
                parseInto(new TlvBuffer(value.data), message);
            }
            outer = false;
        }
        return message;
    }

    private void parseInto(TlvBuffer buffer, TlvMessage message) throws TlvException {
        while (buffer.hasRemaining()) {
            TlvValue value = readElement(buffer);
            message.put(value);
            if ((value.tag & TlvTag.COMPOSITE_FLAG) != 0) {
                // The recursion depth follows the nesting depth of the data.
                parseInto(new TlvBuffer(value.data), message);
            }
        }
    }

    private TlvValue readElement(TlvBuffer buffer) throws TlvException {
        int tag = buffer.readShort();
        int length = buffer.readShort();
        // A length that runs past the end of the data throws TlvException.
        return new TlvValue(tag, buffer.read(length));
    }
}
