package com.qualevik.sdk.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.util.Log;

import com.qualevik.sdk.crypto.reencrypt.FileReencryptor;
import com.qualevik.sdk.crypto.util.BuildChecks;
import com.qualevik.sdk.crypto.util.CryptoInitializer;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.spec.ECGenParameterSpec;
import java.util.UUID;

/**
 * The primary class for managing the crypto SDK. This class is a singleton and its instance is gotten
 * using the getInstance method. Use the initialize method to initialize the singleton instance for subsequent use by other crypto
 * classes (Cryptography, SecureKeyStore, SecureStorage, ...).
 */
public class CryptoSdk {

    /**
     * Public and not final, so other code can reassign it; it is also the fallback when the option
     * is absent.
     */
    static public String DEFAULT_CIPHER_ALGORITHM = "AES";

    private static CryptoSdk instance = new CryptoSdk();

    /**
     * The initialized state of the SDK.
     */
    private boolean initialized;

    private boolean keyAttestationSupported;

    private boolean hardwareOsKeysSupported;

    /**
     * (AES) The name of the cipher algorithm to use. Only "AES" is recognized by the factories.
     */
    private String cipherAlgorithm = DEFAULT_CIPHER_ALGORITHM;

    /**
     * (true) Whether a cipher key is cached for reuse.
     */
    private boolean cipherKeyCached = true;



    private CryptoSdk() {
    }

    /**
     * Without options the fields keep their initial values; with options, missing keys reset to
     * the defaults.
     */
    private void applyOptions(Bundle options) {
        if (options != null) {
            this.cipherAlgorithm = options.getString("cipherAlgorithm", DEFAULT_CIPHER_ALGORITHM);
            this.cipherKeyCached = options.getBoolean("cipherKeyCached", true);
        }
    }

    /**
     * Gets the singleton instance of this class.
     * @return The singleton instance of this class.
     */
    public static CryptoSdk getInstance() {
        return instance;
    }


    /**
     * Gets the cipher algorithm name.
     * @return The cipher algorithm name.
     */
    public String getCipherAlgorithm() {
        return cipherAlgorithm;
    }

    /**
     * Initializes the crypto SDK.
     * @param context The application context.
     * @param options Options for the crypto SDK (cipherAlgorithm, cipherKeyCached).
     */
    public void initialize(Context context, Bundle options) {
        // Order matters: options and the hardware check must be set and initialized marked true
        // before re-encryption, which may use the factories that require initialization.
        CryptoInitializer.initialize();
        applyOptions(options);
        hardwareOsKeysSupported = checkHardwareOsKeySupport();
        initialized = true;
        FileReencryptor.reencryptAll(context);
    }

    /**
     * Gets if a cipher key is cached for reuse.
     * @return true if a cipher key is cached for reuse, else false.
     */
    public boolean isCipherKeyCached() {
        return cipherKeyCached;
    }

    /**
     * Gets whether a test AndroidKeyStore key was generated inside secure hardware during initialization.
     * @return true if hardware OS keys are supported, otherwise false.
     */
    public boolean isHardwareOsKeysSupported() {
        return hardwareOsKeysSupported;
    }

    /**
     * Gets if the crypto SDK has been initialized.
     * @return The if the crypto SDK has been initialized.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Gets whether the SDK supports key attestation.
     * @return The if the crypto SDK supports key attestation.
     */
    public boolean isKeyAttestationSupported() {
        return keyAttestationSupported;
    }

    /**
     * Resets the crypto SDK. Key and data files are deleted from the internal storage and the related
     * shared preferences are removed. This method should be used with caution.
     * @param context The application context.
     * @throws Exception Thrown if an error occurs.
     */
    public void reset(Context context) throws Exception {
        // File system data
        for (String name : context.fileList()) {
            if (name.endsWith(".public") || name.endsWith(".private")) {
                context.deleteFile(name);
            }
            // Only these data file names and files ending in ".public" or ".private" are removed;
            // other app files are kept.
            if (name.equals("s1.dat") || name.equals("s2.dat") || name.equals("s3.dat")) {
                context.deleteFile(name);
            }
        }
        // Shared preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("daon.cipher.2");
        editor.remove("revocation.check.time");
        // commit writes synchronously, so the preferences are gone when reset returns.
        editor.commit();
    }

    private boolean checkHardwareOsKeySupport() {
        boolean hardwareOsKeysSupported = false;
        // Below Marshmallow there is no KeyGenParameterSpec, so hardware keys are reported
        // unsupported.
        if (BuildChecks.isMarshmallowOrAbove()) {
            try {
                // Create a dummy AndroidKeyStore key and test whether it is inside secure hardware.
                String alias = UUID.randomUUID().toString();
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
                KeyGenParameterSpec.Builder specBuilder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN);
                specBuilder.setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                        .setDigests(KeyProperties.DIGEST_SHA256)
                        .setUserAuthenticationRequired(false);
                if (BuildChecks.isNougatOrAbove()) {
                    // Try to generate a key with key attestation.
                    Log.d("ACME", "Android N and above: Try key attestation");
                    // Setting a challenge asks for attestation; the bytes only need to be present
                    // for the test.
                    specBuilder.setAttestationChallenge(new byte[]{0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08});
                }
                keyPairGenerator.initialize(specBuilder.build());
                KeyPair keyPair = null;
                try {
                    keyPair = keyPairGenerator.generateKeyPair();
                    if (BuildChecks.isNougatOrAbove()) {
                        Log.d("ACME", "Android N and above: Key with attestation generated successfully. Attestation supported.");
                        // keyAttestationSupported is set only here and never cleared, so it stays
                        // false when attestation generation fails.
                        keyAttestationSupported = true;
                    }
                }
                catch (Exception ex) {
                    Log.e("ACME", "Generate key exception", ex);
                    if (BuildChecks.isNougatOrAbove()) {
                        Log.d("ACME", "Android N and above: Generate key with key attestation failed. Try without key attestation");
                        // Retry without an attestation challenge
                        specBuilder.setAttestationChallenge(null);
                        try {
                            KeyPairGenerator autoKeyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
                            autoKeyPairGenerator.initialize(specBuilder.build());
                            keyPair = autoKeyPairGenerator.generateKeyPair();
                            Log.d("ACME", "Android N and above: Key without attestation generated successfully. Attestation not supported.");
                        }
                        catch (Exception ex2) {
                            Log.e("ACME", "Generate key without attestation exception", ex2);
                            throw ex2;
                        }
                    }
                    else {
                        Log.e("ACME", "Throw exception");
                        throw ex;
                    }
                }
                // Reached only with a generated key pair; every failure above is rethrown to the
                // outer catch.
                PrivateKey privateKey = keyPair.getPrivate();
                KeyFactory factory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
                KeyInfo keyInfo = factory.getKeySpec(privateKey, KeyInfo.class);
                boolean insideSecureHardware = keyInfo.isInsideSecureHardware();
                Log.d("ACME", "Asym key in hardware: " + insideSecureHardware);

                // Remove dummy key
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // The test key is deleted only on the success path; an exception after generation
                // leaves it in the key store.
                keyStore.deleteEntry(alias);
                hardwareOsKeysSupported = insideSecureHardware;
            }
            catch (Exception ex) {
                // Any failure is treated as no hardware key support rather than stopping
                // initialization.
                Log.e("ACME", "Failed to check for hardware OS key support.", ex);
            }
        }

        return hardwareOsKeysSupported;
    }
}
