/*
 * Signals malformed TLV input. As an IOException it is a checked exception and is caught by
 * IOException handlers.
 */
package com.qualevik.fido.client.sdk.tlv;

import java.io.IOException;

/**
 * Raised when bytes do not form valid UAF TLV data.
 */
public class TlvException extends IOException {

    public TlvException(String message) {
        super(message);
    }
}
