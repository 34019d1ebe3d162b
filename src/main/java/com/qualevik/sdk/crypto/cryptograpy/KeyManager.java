/*
 * getMasterKey tries the key store entry, then the saved fallback key, and only when both are
 * missing creates and saves a random 32-byte fallback key. The other public methods give separate
 * access to each source, so data under the old key can still be read and that entry removed.
 */
package com.qualevik.sdk.crypto.cryptograpy;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The master cipher key of the SDK's encrypted files: an AES key from the Android key store when
 * it holds one, otherwise the fallback key kept in the preferences ("daon.cipher.2", created on
 * first use). "daon.cipher" holds the key of the previous format until re-encryption is done.
 */
public class KeyManager {

    /**
     * KEY_STORE_ALIAS names a key store entry and OLD_KEY names a preferences entry. They hold the
     * same string but live in different stores.
     */
    private static final String KEY_STORE_ALIAS = "daon.cipher";
    private static final String FALLBACK_KEY = "daon.cipher.2";
    private static final String OLD_KEY = "daon.cipher";

    /**
     * Synchronized so that two threads using one instance cannot each create and save a different
     * fallback key.
     */
    public synchronized SecretKey getMasterKey(Context context) {
        SecretKey key = loadKeyStoreKey(context);
        if (key == null) {
            key = loadFallbackKey(context);
        }
        if (key == null) {
            byte[] encoded = new byte[32];
            new SecureRandom().nextBytes(encoded);
            // commit writes synchronously, so the key is saved before anything is encrypted under
            // it.
            getPreferences(context).edit().putString(FALLBACK_KEY, Base64.encodeToString(encoded, Base64.NO_WRAP)).commit();
            key = new SecretKeySpec(encoded, "AES");
        }
        return key;
    }

    public SecretKey loadKeyStoreKey(Context context) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // load(null) opens the Android key store, and the entry is read without a password.
            keyStore.load(null);
            KeyStore.Entry entry = keyStore.getEntry(KEY_STORE_ALIAS, null);
            // An entry of any other kind, such as a key pair, is treated as absent.
            if (entry instanceof KeyStore.SecretKeyEntry) {
                return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            }
        } catch (Exception e) {
            // No Android key store on this device: the fallback key is used.
        }
        return null;
    }

    public SecretKey loadFallbackKey(Context context) {
        return readKey(context, FALLBACK_KEY);
    }

    public SecretKey loadOldKey(Context context) {
        return readKey(context, OLD_KEY);
    }

    public void deleteOldKey(Context context) {
        getPreferences(context).edit().remove(OLD_KEY).commit();
    }

    private SecretKey readKey(Context context, String name) {
        String encoded = getPreferences(context).getString(name, null);
        if (encoded == null) {
            return null;
        }
        // NO_WRAP matches the way getMasterKey writes the key; a malformed value makes decode
        // throw IllegalArgumentException.
        return new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES");
    }

    private SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
