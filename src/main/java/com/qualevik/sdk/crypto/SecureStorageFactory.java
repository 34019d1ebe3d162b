package com.qualevik.sdk.crypto;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.qualevik.sdk.crypto.cryptograpy.AesCryptography;
import com.qualevik.sdk.crypto.cryptograpy.AliasCryptography;
import com.qualevik.sdk.crypto.exception.SecurityFactoryException;
import com.qualevik.sdk.crypto.keystore.AndroidKeyStoreManager;
import com.qualevik.sdk.crypto.storage.EncryptedFileStorage;
import com.qualevik.sdk.crypto.util.Api23HardwareKeystoreStrategy;
import com.qualevik.sdk.crypto.util.Api23SoftwareKeystoreStrategy;
import com.qualevik.sdk.crypto.util.CipherKeyProvider;
import com.qualevik.sdk.crypto.util.HardwareAttestedKeystoreStrategy;
import com.qualevik.sdk.crypto.util.HardwareOsKeystoreStrategy;
import com.qualevik.sdk.crypto.util.KeystoreStrategy;
import com.qualevik.sdk.crypto.util.SoftwareAttestedKeystoreStrategy;
import com.qualevik.sdk.crypto.util.SoftwareKeystoreStrategy;
import com.qualevik.sdk.crypto.util.SoftwareNoKeystoreStrategy;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A Factory for getting implementations of the cryptography, key store and storage algorithms. Implementations
 * are gotten based on support as determined by the system.
 */
@SuppressWarnings("WeakerAccess")
public class SecureStorageFactory {

    /**
     * Shared by all calls and never modified after the static block.
     */
    private static List<String> defaultKeyStoreOrder = new ArrayList<>();
    private static Map<String, KeystoreStrategy> keyStoreFactories = new HashMap<>();


    static {
        // Default key store order; the first method that is available and can be created is used.
        defaultKeyStoreOrder.add("HardwareKeystoreAttested");
        defaultKeyStoreOrder.add("SoftwareKeystoreAttested");
        defaultKeyStoreOrder.add("HardwareOS");
        defaultKeyStoreOrder.add("HardwareKeystore");
        defaultKeyStoreOrder.add("SoftwareKeystore");
        defaultKeyStoreOrder.add("SoftwareNoKeystore");
        defaultKeyStoreOrder.add("Software");
        // Note: TEE has no registered strategy
        defaultKeyStoreOrder.add("TEE");

        keyStoreFactories.put("HardwareKeystoreAttested", new HardwareAttestedKeystoreStrategy());
        keyStoreFactories.put("SoftwareKeystoreAttested", new SoftwareAttestedKeystoreStrategy());
        keyStoreFactories.put("HardwareOS", new HardwareOsKeystoreStrategy());
        keyStoreFactories.put("HardwareKeystore", new Api23HardwareKeystoreStrategy());
        keyStoreFactories.put("SoftwareKeystore", new Api23SoftwareKeystoreStrategy());
        keyStoreFactories.put("SoftwareNoKeystore", new SoftwareNoKeystoreStrategy());
        keyStoreFactories.put("Software", new SoftwareKeystoreStrategy());
    }


    private static void checkInitialized() throws SecurityFactoryException {
        if (!CryptoSdk.getInstance().isInitialized()) {
            throw new SecurityFactoryException("The crypto SDK has not been initialized.");
        }
    }

    private static List<String> getKeyStoreOrder(Bundle options) {
        List<String> keyStoreOrder = defaultKeyStoreOrder;
        if (options != null) {
            // A missing key gives null and an empty string gives an empty list; both fall back to
            // the default order.
            List<String> order = parseKeyStoreOrder(options.getString("keyStoreOrder"));
            if (order != null && order.size() > 0) {
                // Can only remove algorithms if the order is specified
                keyStoreOrder = order;
            }
        }
        return keyStoreOrder;
    }

    private static List<String> parseKeyStoreOrder(String algorithms) {
        List<String> list = null;
        if (algorithms != null) {
            list = new ArrayList<>();
            if (algorithms.length() > 0) {
                String[] entries = algorithms.split(",");
                for (String entry : entries) {
                    // Entries are trimmed, so "HardwareOS, Software" works; empty entries are just
                    // unrecognized and skipped.
                    list.add(entry.trim());
                }
            }
        }
        return list;
    }

    private static boolean useSpecifiedKeyStore(Bundle options) {
        // When true, support checks are skipped and the first creatable listed method is used even
        // if isSupported is false.
        return (options != null) ? options.getBoolean("useSpecifiedKeyStore", false) : false;
    }


    /**
     * Creates a cryptography implementation.
     * @return The cryptography implementation.
     */
    public static Cryptography getCryptographyInstance() {
        return new AesCryptography();
    }

    /**
     * Gets an implementation of the Secure Key Store interface using the cipher key identified by the keyAlias.
     * @param context The current context.
     * @param keyAlias The key alias that identifies the cipher key used for the key store data. If null, the default selection is used.
     * @param options Options (optional, implementation-specific).
     * @return The secure key store implementation.
     * @throws NoSuchAlgorithmException Thrown if the algorithm is not available.
     * @throws SecurityFactoryException Thrown if the crypto SDK has not been initialized or no implementation could be created.
     */
    public static SecureKeyStore getKeyStoreInstance(Context context, String keyAlias, Bundle options) throws SecurityFactoryException, NoSuchAlgorithmException {
        checkInitialized();
        if (keyAlias == null) {
            return getKeyStoreInstance(context, options);
        }
        // With an alias the key store order is bypassed and the default algorithm is used whatever
        // cipherAlgorithm is set to.
        return new AndroidKeyStoreManager(context,
               new AliasCryptography(keyAlias),
               CipherKeyProvider.getCipherKey(context, CryptoSdk.DEFAULT_CIPHER_ALGORITHM),
               options);
    }

    /**
     * Gets an implementation of the Secure Key Store interface. The implementation is selected from the
     * key store order (the keyStoreOrder option or the default order).
     * @param context The current context.
     * @param options Options (optional, implementation-specific).
     * @return The secure key store implementation.
     * @throws SecurityFactoryException Thrown if the crypto SDK has not been initialized or no implementation could be created.
     */
    public static SecureKeyStore getKeyStoreInstance(Context context, Bundle options) throws SecurityFactoryException {
        checkInitialized();

        SecureKeyStore secureKeyStore = null;
        List<String> keyStoreOrder = getKeyStoreOrder(options);
        // The first strategy that creates without throwing wins; failures fall through to the next
        // entry.
        for (String type : keyStoreOrder) {
            KeystoreStrategy factory = keyStoreFactories.get(type);
            if (factory == null) {
                Log.w("ACME", "Ignoring unrecognized security method: " + type);
                continue;
            }
            if (!useSpecifiedKeyStore(options) && !factory.isSupported()) {
                Log.w("ACME", "Ignoring unavailable security method: " + type);
                continue;
            }
            try {
                secureKeyStore = factory.createKeyStore(context, options);
                break;
            } catch (Exception ex) {
                Log.e("ACME", "Failed to get secure storage implementation for security method: " + type + ". Try next method if possible.", ex);
            }
        }

        // Reached when every entry was unrecognized, unsupported or failed.
        if (secureKeyStore == null) {
            throw new SecurityFactoryException("No secure key store implementation could be created.");
        }

        return secureKeyStore;
    }

    /**
     * Gets an implementation of the Secure Storage interface using empty options.
     * @param context The current context.
     * @return The secure storage implementation.
     * @throws SecurityFactoryException Thrown if the crypto SDK has not been initialized or no implementation could be created.
     */
    public static SecureStorage getStorageInstance(Context context) throws SecurityFactoryException {
        // Empty options give the default order and the normal support checks.
        return getStorageInstance(context, new Bundle());
    }

    /**
     * Gets an AliasCryptography using the cipher key identified by the keyAlies.
     * @param keyAlies A key alias that identifies a cipher key.
     * @return The Cryptography implementation.
     */
    public static Cryptography getCryptographyInstance(String keyAlies) {
        return new AliasCryptography(keyAlies);
    }

    /**
     * Gets an EncryptedFileStorage using the cipher key identified by keyAlias.
     * @param context The current context.
     * @param keyAlias The key alias that identifies the cipher key used for the data. If null, the default selection is used.
     * @return The secure storage implementation.
     * @throws SecurityFactoryException Thrown if an implementation is not found
     */
    public static SecureStorage getStorageInstance(Context context, String keyAlias) throws SecurityFactoryException {
        // This overload does not check initialization itself for an alias; only the null-alias
        // path goes through the checked overload.
        if (keyAlias == null) {
            return getStorageInstance(context, new Bundle());
        }
        return new EncryptedFileStorage(context,
                new AliasCryptography(keyAlias),
                CipherKeyProvider.getCipherKey(context, CryptoSdk.DEFAULT_CIPHER_ALGORITHM));
    }

    /**
     * Gets an implementation of the Secure Storage interface. The implementation is selected from the
     * key store order (the keyStoreOrder option or the default order).
     * @param context The current context.
     * @param options Options (optional, implementation-specific).
     * @return The secure storage implementation.
     * @throws SecurityFactoryException Thrown if the crypto SDK has not been initialized or no implementation could be created.
     */
    public static SecureStorage getStorageInstance(Context context, Bundle options) throws SecurityFactoryException {
        checkInitialized();

        SecureStorage secureStorage = null;
        List<String> keyStoreOrder = getKeyStoreOrder(options);
        // Same selection as for key stores, but the strategy creates storage, so the method chosen
        // may differ from the one chosen for getKeyStoreInstance.
        for (String type : keyStoreOrder) {
            KeystoreStrategy factory = keyStoreFactories.get(type);
            if (factory == null) {
                Log.w("ACME", "Ignoring unrecognized security method: " + type);
                continue;
            }
            if (!useSpecifiedKeyStore(options) && !factory.isSupported()) {
                Log.w("ACME", "Ignoring unavailable security method: " + type);
                continue;
            }
            try {
                secureStorage = factory.createSecureStorage(context, options);
                break;
            } catch (Exception ex) {
                Log.e("ACME", "Failed to get secure storage implementation for security method: " + type + ". Try next method if possible.", ex);
            }
        }

        if (secureStorage == null) {
            throw new SecurityFactoryException("No secure storage implementation could be created.");
        }

        return secureStorage;
    }

    /**
     * Gets an EncryptedFileStorage using the cipher key identified by the keyAlias.
     * @param context The current context.
     * @param keyAlias The key alias that identifies the cipher key used for the data. If null, the default selection is used.
     * @param options Options (optional, implementation-specific).
     * @return The secure storage implementation.
     * @throws SecurityFactoryException Thrown if the crypto SDK has not been initialized or no implementation could be created.
     */
    public static SecureStorage getStorageInstance(Context context, String keyAlias, Bundle options) throws SecurityFactoryException {
        checkInitialized();
        if (keyAlias == null) {
            return getStorageInstance(context, options);
        }
        return new EncryptedFileStorage(context,
                new AliasCryptography(keyAlias),
                CipherKeyProvider.getCipherKey(context, CryptoSdk.DEFAULT_CIPHER_ALGORITHM));
    }
}
