/*
 * Holds parsed TLV elements keyed by tag, in the order each tag was first seen.
 */
package com.qualevik.fido.client.sdk.tlv;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The elements of parsed TLV data, by tag. Elements nested in composite tags are listed too.
 */
public class TlvMessage {

    private final Map<Integer, TlvValue> values = new LinkedHashMap<>();

    void put(TlvValue value) {
        // A repeated tag replaces the earlier element but keeps its original position, so only the
        // last element of each tag remains.
        values.put(value.tag, value);
    }

    /**
     * All three getters return the same live map.
     */
    public Map<Integer, TlvValue> getTags() {
        return values;
    }

    public Map<Integer, TlvValue> getValues() {
        return values;
    }

    public Map<Integer, TlvValue> getElements() {
        return values;
    }
}
