/*
 * Reads the server version string, from the extensions with AdosKeyStore.getIdxVersion as the
 * fallback, and compares its first two dot-separated numbers with a fixed minimum.
 */
package com.qualevik.fido.client.sdk.util;

import com.qualevik.fido.client.sdk.ados.AdosKeyStore;
import com.qualevik.fido.client.sdk.exts.ExtensionStoreImpl;

/**
 * Checks on the version of the IdentityX server the SDK talks to.
 */
public class VersionChecks {

    /**
     * The lowest server version that decrypts PII extensions.
     */
    private static final int[] PII_ENCRYPTION_MIN_VERSION = {4, 2};

    /**
     * True when the server version, as given in the extensions or stored with the ADoS keys, is
     * at least the one that accepts encrypted PII. An unknown version is not compatible.
     */
    public static boolean isIdentityXCompatible(ExtensionStoreImpl extensions) {
        String version = extensions.getStringOrDefault("com.qualevik.sdk.idxVersion", AdosKeyStore.getIdxVersion());
        if (version == null) {
            return false;
        }
        String[] parts = version.trim().split("\\.");
        for (int i = 0; i < PII_ENCRYPTION_MIN_VERSION.length; i++) {
            int part;
            try {
                // A missing part counts as 0, and a part that is not a number makes the whole
                // check false.
                part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            } catch (NumberFormatException e) {
                return false;
            }
            // The first differing part decides; against 4.2, "4.10" gives true, "4.1.9" false, "5"
            // true and "4" false, since its missing minor counts as 0.
            if (part != PII_ENCRYPTION_MIN_VERSION[i]) {
                return part > PII_ENCRYPTION_MIN_VERSION[i];
            }
        }
        return true;
    }
}
