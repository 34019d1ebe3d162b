/*
 * A process-wide store for the operation now running: storeRegistration and storeResponse both
 * record a client's response under its id, getClientEntries returns a snapshot, and reset clears
 * the responses while the OTP key pair beside them stays.
 */
package com.qualevik.fido.client.sdk.uaf.client;

import java.security.KeyPair;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Remembers the responses native UAF clients returned during the operation now running, so the
 * clients can be told the server's result, and the key pair the server encrypts OTPs to.
 */
public class ClientRegistrationManager {

    private static final ClientRegistrationManager instance = new ClientRegistrationManager();

    private final Map<String, String> responses = new LinkedHashMap<>();
    private KeyPair encryptionKeyPair;

    public static ClientRegistrationManager getInstance() {
        return instance;
    }

    public synchronized void storeRegistration(String clientId, String response) {
        // Same effect as storeResponse; a later call for the same clientId replaces the response
        // and keeps its first position in the order.
        responses.put(clientId, response);
    }

    public synchronized void storeResponse(String clientId, String response) {
        responses.put(clientId, response);
    }

    public synchronized Set<Map.Entry<String, String>> getClientEntries() {
        // A copy is returned, so later stores or a reset do not change a set a caller is
        // iterating.
        return new LinkedHashMap<>(responses).entrySet();
    }

    public synchronized KeyPair getEncryptionKeyPair() {
        return encryptionKeyPair;
    }

    public synchronized void setEncryptionKeyPair(KeyPair keyPair) {
        this.encryptionKeyPair = keyPair;
    }

    public KeyPair getKeyPair() {
        return getEncryptionKeyPair();
    }

    /** Forgets the responses of the previous operation; the OTP key pair stays. */
    public synchronized void reset() {
        responses.clear();
    }
}
