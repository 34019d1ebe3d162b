/*
 * Pairs a tag with its data bytes, as produced by TlvParser.
 */
package com.qualevik.fido.client.sdk.tlv;

/**
 * One TLV element: its tag and the bytes it carries.
 */
public class TlvValue {

    public final int tag;
    /**
     * The element's bytes.
     */
    public final byte[] data;
    /**
     * The element's bytes, under the name some readers use.
     */
    public final byte[] value;

    public TlvValue(int tag, byte[] data) {
        this.tag = tag;
        this.data = data;
        // data and value refer to the same array, so a change to its bytes through one shows
        // through the other.
        this.value = data;
    }
}
