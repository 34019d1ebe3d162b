/*
 * Builds the embedded manager and fills it with every device-supported authenticator from the
 * authenticator factory. Each factor's AAID is VENDOR followed by its model string. add turns the
 * authenticator's name, algorithm, factor and key protection into a UAF description, adds it to
 * the manager and makes sure a counter record exists for that AAID. The manager is registered
 * before it is filled.
 */
package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.CounterRecord;
import com.qualevik.fido.client.sdk.db.CounterRepository;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.tlv.TlvTag;
import com.qualevik.sdk.authenticator.AuthenticatorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the authenticators of com.qualevik.sdk that this device supports into the manager of the
 * embedded authenticators, each under its UAF description: the AAID of its factor (vendor D409),
 * its user verification method, key protection and signature algorithm.
 */
public class SdkAuthenticatorLoader {

    /**
     * Prefix of every AAID built here; with model 0102, a fingerprint authenticator gets
     * D409#0102.
     */
    static final String VENDOR = "D409#";

    /**
     * Factor to model string; a factor missing from this map gets no AAID and is not loaded.
     */
    private static final Map<com.qualevik.sdk.authenticator.Authenticator.Factor, String> MODELS = new HashMap<>();

    static {
        MODELS.put(com.qualevik.sdk.authenticator.Authenticator.Factor.FINGERPRINT, "0102");
        MODELS.put(com.qualevik.sdk.authenticator.Authenticator.Factor.FACE, "0205");
        MODELS.put(com.qualevik.sdk.authenticator.Authenticator.Factor.PASSCODE, "0302");
        MODELS.put(com.qualevik.sdk.authenticator.Authenticator.Factor.VOICE, "0402");
        MODELS.put(com.qualevik.sdk.authenticator.Authenticator.Factor.PATTERN, "0502");
        MODELS.put(com.qualevik.sdk.authenticator.Authenticator.Factor.SILENT, "0602");
        MODELS.put(com.qualevik.sdk.authenticator.Authenticator.Factor.LOCATION, "0702");
        MODELS.put(com.qualevik.sdk.authenticator.Authenticator.Factor.EYE, "0802");
        MODELS.put(com.qualevik.sdk.authenticator.Authenticator.Factor.HAND, "0902");
        MODELS.put(com.qualevik.sdk.authenticator.Authenticator.Factor.OTP, "1002");
    }

    public static void load() {
        AuthManager manager = new AuthManager(AuthManager.AuthManagerType.Embedded, "Embedded");
        // Registering under the fixed name Embedded means a second load replaces the earlier
        // manager in the registry.
        ManagerRegistry.getInstance().register(manager);
        for (com.qualevik.sdk.authenticator.Authenticator.Factor factor : AuthenticatorFactory.getSupportedAuthenticators()) {
            com.qualevik.sdk.authenticator.Authenticator authenticator = AuthenticatorFactory.getAuthenticator(factor);
            String model = MODELS.get(factor);
            // Skips a factor whose factory returns null or that has no model string.
            if (authenticator != null && model != null) {
                add(manager, authenticator, VENDOR + model);
            }
        }
    }

    /** Registers one authenticator under the AAID and makes sure its counters exist. */
    static void add(AuthManager manager, com.qualevik.sdk.authenticator.Authenticator authenticator, String aaid) {
        Authenticator description = new Authenticator(aaid, authenticator.getName(), authenticator.getDescription(), "UAFV1TLV",
                algorithm(authenticator.getAlgorithm()), new short[]{(short) TlvTag.TAG_ATTESTATION_BASIC_SURROGATE.value}, userVerification(authenticator.getFactor()),
                keyProtection(authenticator.getKeyProtection()), 0x01, (short) 0);
        manager.add(new AuthenticatorData(description, authenticator));

        CounterRepository counters = SdkContext.getInstance().getDatabase();
        // Inserts only when no record exists, so loading again keeps the counters already stored
        // for an AAID.
        if (counters.findByAaid(aaid) == null) {
            CounterRecord record = new CounterRecord();
            record.setAaid(aaid);
            counters.insert(record);
        }
        SdkLogger.debug("Loaded authenticator " + aaid + " (" + authenticator.getFactor() + ")");
    }

    /** UAF signature algorithms: RSASSA-PSS SHA-256 DER (4) or SECP256R1 ECDSA SHA-256 DER (2). */
    private static short algorithm(String javaAlgorithm) {
        // An algorithm name containing RSA, such as SHA256withRSA, gives 4; anything else,
        // including null or SHA256withECDSA, gives 2.
        return javaAlgorithm != null && javaAlgorithm.contains("RSA") ? (short) 0x04 : (short) 0x02;
    }

    private static long userVerification(com.qualevik.sdk.authenticator.Authenticator.Factor factor) {
        // Maps each factor to one UAF user verification flag, each a distinct bit, so FACE gives
        // 0x10. SILENT, OTP and any other factor without a case get 0x200, and a null factor
        // throws NullPointerException at the switch.
        switch (factor) {
            case FINGERPRINT: return 0x02;
            case PASSCODE: return 0x04;
            case VOICE: return 0x08;
            case FACE: return 0x10;
            case LOCATION: return 0x20;
            case EYE: return 0x40;
            case PATTERN: return 0x80;
            case HAND: return 0x100;
            default: return 0x200;
        }
    }

    private static int keyProtection(com.qualevik.sdk.authenticator.Authenticator.Protection protection) {
        // Null and unlisted protections both give 0x01, the same value as the default case.
        if (protection == null) {
            return 0x01;
        }
        switch (protection) {
            case HARDWARE: return 0x02;
            // TEE sets two bits at once: 0x02 | 0x04 = 0x06.
            case TEE: return 0x02 | 0x04;
            default: return 0x01;
        }
    }
}
