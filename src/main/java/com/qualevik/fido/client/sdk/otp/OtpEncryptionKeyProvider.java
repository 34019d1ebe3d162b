package com.qualevik.fido.client.sdk.otp;

import android.os.Bundle;
import android.util.Base64;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.exts.ExtensionProvider;
import com.qualevik.fido.client.sdk.exts.ExtensionStore;
import com.qualevik.fido.client.sdk.uaf.client.ClientRegistrationManager;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;

/**
 * Extension provider that supplies the encryption key to use for generating
 * a confirmation OTP.
 */
public class OtpEncryptionKeyProvider implements ExtensionProvider {

    /**
     * Extension settings store, taken once at construction; the OTP flag is read from it on every
     * getBundle call.
     */
    ExtensionStore settings;

    public OtpEncryptionKeyProvider() {
        this.settings = ExtensionDispatcher.getHandler();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Bundle getBundle(AuthRequest request) {

        // If confirmation OTP generation is enabled then supply the key for
        // encrypting the OTP value
        boolean otp = Boolean.parseBoolean(settings.getStringOrDefault("com.qualevik.sdk.otpEnabled", "false"));

        // Any value other than a case-insensitive "true" disables OTP, and then no extension
        // bundle is supplied (null).
        if (otp) {
            // get the encryption key to use for encypting the OTP
            Bundle requestExtensions = new Bundle();
            try {
                String encExtensionValue = getOrCreateEncryptionKey();
                requestExtensions.putString("com.qualevik.sdk.otpEncryptionKey", encExtensionValue);
            } catch (Exception e) {
                // Key generation failure is not swallowed: it aborts the request rather than
                // sending one without the key.
                throw new RuntimeException("Failed to generate confirmation OTP encryption key", e);
            }
            return requestExtensions;
        }

        return null;
    }

    /**
     * Reuses the key pair held by ClientRegistrationManager so every OTP request carries the same
     * public key until that pair is replaced.
     */
    private String getOrCreateEncryptionKey() throws Exception {

        // encode the SubjectPublicKeyInfo using X.509
        ClientRegistrationManager clientRegistrationManager = ClientRegistrationManager.getInstance();
        KeyPair keyPair = clientRegistrationManager.getEncryptionKeyPair();
        if (keyPair == null) {
            // generate an encryption key pair and keep it for later use
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            // 2048-bit RSA; the private half stays in the registration manager for later
            // decryption of the OTP.
            keyGen.initialize(2048); // Key Size
            keyPair = keyGen.generateKeyPair();
            clientRegistrationManager.setEncryptionKeyPair(keyPair);
        }
        PublicKey encPublicKey = keyPair.getPublic();

        // getEncoded yields the X.509 SubjectPublicKeyInfo DER bytes, not the raw modulus.
        byte[] encodedRsaKey = encPublicKey.getEncoded();

        // return the value of the key
        return Base64.encodeToString(encodedRsaKey, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
