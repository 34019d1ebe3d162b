/*
 * Pairs one sign assertion with a map of TLV values keyed by integer. Only code in this package
 * can build it, through the package-private constructor, and callers only read it.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;
import com.qualevik.fido.client.sdk.tlv.TlvValue;

import java.util.Map;

public class AuthenticationResult {

    private AuthenticatorSignAssertion assertion;
    private Map<Integer, TlvValue> tlvData;

    AuthenticationResult(AuthenticatorSignAssertion assertion, Map<Integer, TlvValue> tlvData) {
        this.assertion = assertion;
        this.tlvData = tlvData;
    }

    public AuthenticatorSignAssertion getAssertion() {
        return assertion;
    }

    public Map<Integer, TlvValue> getTlvData() {
        return tlvData;
    }

}
