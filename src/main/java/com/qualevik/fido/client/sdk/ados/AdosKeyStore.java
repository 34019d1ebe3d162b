/*
 * Keeps ADoS key material in the app's shared preferences through static accessors over four fixed
 * keys: the DEK, the DEC chain, the DEK ID and an index version. Strings pass straight through,
 * while the DEK bytes are Base64-encoded on write and decoded on read. Every access fetches the
 * Android context from SdkContext, so SdkContext must hold one before any call.
 */
package com.qualevik.fido.client.sdk.ados;

import android.util.Base64;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.util.SharedPreference;

public class AdosKeyStore {


    private static String dekKey = "dek";
    private static String decChainKey = "decChain";
    private static String dekIdKey = "dekId";
    private static String idxVersionKey = "idxVersion";

    public static void saveDek(byte[] dek) {
        putEncodedValue(dekKey, dek);
    }

    public static String getDecChain() {
        return getStringValue(decChainKey);
    }

    public static byte[] getDek() {
        return getEncodedValue(dekKey);
    }

    public static void setDekId(String dekId) {
        putStringValue(dekIdKey, dekId);
    }

    public static void setIdxVersion(String idxVersion) {
        putStringValue(idxVersionKey, idxVersion);
    }

    /**
     * Uses NO_WRAP and URL_SAFE, so bytes 0xFB 0xFF become "-_8=" with no line break, not "+/8=";
     * getEncodedValue decodes with URL_SAFE to match.
     */
    private static void putEncodedValue(String key, byte[] value) {
        putStringValue(key, Base64.encodeToString(value, Base64.NO_WRAP | Base64.URL_SAFE));
    }

    private static String getStringValue(String key) {
        return SharedPreference.getString(SdkContext.getInstance().getContext(), key);
    }

    public static void setDecChain(String decChain) {
        putStringValue(decChainKey, decChain);
    }

    public static String getDekId() {
        return getStringValue(dekIdKey);
    }

    public static String getIdxVersion() {
        return getStringValue(idxVersionKey);
    }

    private static void putStringValue(String key, String value) {
        // The key fields are set non-null, so this guard only matters for another key passed in.
        if (key == null) {
            return;
        }
        SharedPreference.putString(SdkContext.getInstance().getContext(), key, value);
    }

    private static byte[] getEncodedValue(String key) {
        String value = getStringValue(key);
        // A missing entry yields null rather than an empty array.
        if (value == null) {
            return null;
        }
        return Base64.decode(value, Base64.URL_SAFE);
    }

    /**
     * Removes all four entries, so a chain cached earlier no longer matches and the next chain is
     * validated and stored afresh.
     */
    public static void clearAll() {
        SharedPreference.remove(SdkContext.getInstance().getContext(), dekKey);
        SharedPreference.remove(SdkContext.getInstance().getContext(), decChainKey);
        SharedPreference.remove(SdkContext.getInstance().getContext(), dekIdKey);
        SharedPreference.remove(SdkContext.getInstance().getContext(), idxVersionKey);
    }
}
