/*
 * Nothing here stops repeat calls; each call runs the provider step again.
 */
package com.qualevik.sdk.crypto.util;

/**
 * One-time set-up of the security providers before the crypto SDK is used.
 */
public class CryptoInitializer {

    public static void initialize() {
        OpenSslProviderUtil.prioritizeGmsOpenSsl();
    }
}
