/*
 * Contract for re-enrolling an account's key, given its key ID and a reenrol operation string.
 */
package com.qualevik.fido.client.sdk.state;

public interface KeyReenroller {

    void reenrol(String account, String keyId, String reenrolOperation);
}
