package com.qualevik.sdk.device;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.security.keystore.UserNotAuthenticatedException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.SecureStorageFactory;
import com.qualevik.sdk.device.authenticator.FingerprintAuthenticator;
import com.qualevik.sdk.device.security.SecurityChecks;
import com.qualevik.sdk.device.util.DeviceInfo;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;
import java.util.Enumeration;
import java.util.UUID;

/**
 *
 * <code>IXAFactor</code> class provides authentication against keys stored in the key store.
 */
public class IXAFactor implements IXAErrorCodes {

    protected SecureKeyStore keystore;
    private String keyName;
    private boolean newKeys = false;
    private int options;
    Context context;

    /**
     * Default behaviour, no options set.
     */
    public static final int OPTION_DEFAULT = 0;

    /**
     * The factor will only use existing keys. If no keys exist, no keys will be created. This mode can
     * be used to completely disable the factor until requested.
     */
    public static final int OPTION_ONLY_USE_EXISTING_KEYS = 2;

    /**
     * User authentication is required to use the keys.
     */
    public static final int OPTION_USER_AUTHENTICATION_REQUIRED = 4;

    /**
     * User authentication should be required for every use of the factor.
     */
    public static final int OPTION_AUTHENTICATION_PER_USE = 8;

    /**
     * This factor will generate an ECDSA key pair.
     */
    public static final int OPTION_ALGORITHM_ECDSA = 16;

    /**
     * The key is required to be invalidated if biometrics are enrolled.
     */
    public static final int OPTION_INVALIDATE_BY_ENROLLMENT = 64;

    /**
     * Constructs a factor without a key name that only uses existing keys.
     * @param context the application context.
     * @throws Exception General Exception
     *
     */
    IXAFactor(Context context) throws Exception {
        this (context, null, OPTION_ONLY_USE_EXISTING_KEYS, null);
    }

	/**
     * Constructs a factor that is associated with a named keypair stored in the key store.
	 * @param context the application context.
	 * @param keyName the name of the keypair.
	 * @param options
	 *    <ul>
	 *        <li>{@link IXAFactor#OPTION_ONLY_USE_EXISTING_KEYS} The factor will only use existing keys. If no keys exist, no keys
	 *        will be created. This mode can be used to completely disable the factor until requested.</li>
	 *        <li>{@link IXAFactor#OPTION_USER_AUTHENTICATION_REQUIRED} User authentication is required.</li>
	 *        <li>{@link IXAFactor#OPTION_AUTHENTICATION_PER_USE} User authentication should be required for every use of the factor.</li>
     *        <li>{@link IXAFactor#OPTION_INVALIDATE_BY_ENROLLMENT} The key is required to be invalidated if new
     *          biometrics are enrolled.</li>
	 *        <li>{@link IXAFactor#OPTION_ALGORITHM_ECDSA} This factor will generate an ECDSA key pair.
	 *          Defaults to RSA when this option is not supplied.</li>
	 *    </ul>
	 * @param params additional key properties, added to the ones derived from the options.
     * @throws Exception General Exception
     */
    public IXAFactor(Context context, String keyName, int options, Bundle params) throws Exception {
        this.context = context;
        this.keyName = keyName;
        this.options = options;
        // Any options value without the ECDSA bit, OPTION_DEFAULT included, gives RSA keys.
        String algorithm = (this.options & IXAFactor.OPTION_ALGORITHM_ECDSA) != 0 ? KeyProperties.KEY_ALGORITHM_EC : KeyProperties.KEY_ALGORITHM_RSA;
        boolean isUserAuthenticationRequired = (this.options & IXAFactor.OPTION_USER_AUTHENTICATION_REQUIRED) != 0;
        boolean isInvalidateEnroll = (this.options & IXAFactor.OPTION_INVALIDATE_BY_ENROLLMENT) != 0;
        boolean isPerUse = (this.options & IXAFactor.OPTION_AUTHENTICATION_PER_USE) != 0;
        Bundle bundle = new Bundle();
        bundle.putBoolean("key.property.authentication.required", isUserAuthenticationRequired);
        bundle.putBoolean("key.property.biometric.enroll.invalidate", isInvalidateEnroll);
        bundle.putBoolean("key.property.use.crypto.object", isPerUse);
        bundle.putString("key.property.algorithm", algorithm);
        // Caller parameters are added last, so an equal key in params overrides the value derived
        // from the options.
        if (params!=null) {
            bundle.putAll(params);
        }

        keystore = SecureStorageFactory.getKeyStoreInstance(context, bundle);
        // With OPTION_ONLY_USE_EXISTING_KEYS the keystore is opened but nothing is checked or
        // created, and newKeys stays false.
        if ((options & IXAFactor.OPTION_ONLY_USE_EXISTING_KEYS) == 0) {
            // Print useful debug info
		    checkAndPrintKeys();
            newKeys = !keystore.hasKey(keyName);
            // Create keys
            if (newKeys) {
                // Only for Huawei with both user authentication and enrollment invalidation
                // requested does creation go through a throwaway key first.
                if (Build.MANUFACTURER.toLowerCase().contains("huawei") &&
                        isUserAuthenticationRequired && isInvalidateEnroll) {
                    // The HUAWEI patch
                    recreateKeyPair(keyName, bundle);
                } else {
                    keystore.createKeyPair(keyName, bundle);
                }
            }
        }
    }

    /**
     * Checks keys and prints the information to the log. Key pairs with more than one
     * problem found are removed.
     */
	public void checkAndPrintKeys() {

        DeviceInfo.logDeviceInfo();

		logKeyInfo();

		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null);

			Enumeration<String> aliases = keyStore.aliases();
			// Counts every alias in AndroidKeyStore, including keys not owned by this factor.
			int count = 0;
			while (aliases.hasMoreElements()) {
			    count++;
				String alias = aliases.nextElement();
				// Problems found with the key pair; more than one removes it
				int failures = 0;

				try {
		    		Certificate cert = keyStore.getCertificate(alias);
		    		if (cert!=null) {
                        PublicKey publicKey = cert.getPublicKey();
                        if (publicKey != null) {
                            DeviceInfo.log("Key pair: " + alias + ": Has public key (" + publicKey.getAlgorithm() + ")");
                        }
		    		}
		    		else {
	                	DeviceInfo.log("Key pair: " + alias + ": No public key certificate");
	                	// A missing certificate gives 1; a failing hasKey and a later private-key
	                	// exception each add 1, so only more than one problem passes the
	                	// threshold.
	                	failures = 1;
		    		}

                	try {
                		DeviceInfo.log("Key pair: " + alias + ": HasKey: " + (keystore.hasKey(alias) ? "Yes" : "No"));
                	}
                	catch (Exception e) {
                		DeviceInfo.log("Key pair: " + alias + ": HasKey: Failed");
                		failures++;
                	}

					PrivateKey key = null;
					try {
						Key storedKey = keyStore.getKey(alias, null);
						if (storedKey instanceof PrivateKey) {
							key = (PrivateKey) storedKey;
						}
					} catch (Exception e) {
						DeviceInfo.log("Key pair: " + alias + ": Exception: " + e.getMessage());
						failures++;
					}

	                if (key!=null) {
	                	DeviceInfo.log("Key pair: " + alias + ": Has private key (" + key.getAlgorithm() + ")");

	                	// Test it...
                        String algorithm = key.getAlgorithm().equals("EC") ? "SHA256withECDSA" : "SHA256withRSA";

	                    Signature sig = Signature.getInstance(algorithm);
	                    // Signs a fixed test string to check that the key can be used; keys that
	                    // need user authentication throw here, and that exception does not count
	                    // as a failure.
	                    sig.initSign(key, new SecureRandom());
	                    sig.update("TEST".getBytes());
	                    byte[] signedData = sig.sign();
	                    if (signedData!=null) {
	                    	DeviceInfo.log("Key pair: " + alias + ": Sign OK");
	                    }
	                    else {
	                    	DeviceInfo.log("Key pair: " + alias + ": Sign failed");
	                    }
	                }
				}
				catch (InvalidKeyException e) {
                    DeviceInfo.log("Key pair: " + alias + ": Exception: " + e.getMessage());
				}
				catch (Exception e) {
				    // The message may be null, which throws here; that escapes to the outer catch
				    // and ends the scan of the remaining aliases.
				    if (e.getMessage().contains("Key user not authenticated")) {
                        DeviceInfo.log("Key pair: " + alias + ": Sign: This key requires authentication.");
                    }
				    else {
                        DeviceInfo.log("Key pair: " + alias + ": Exception: " + e.getMessage());
                    }
				}

				// Example: no certificate (1) plus a getKey exception (2) removes the entry;
				// either problem alone keeps it.
				if (failures > 1) {
                    Log.i("DAON", "Key pair: " + alias + ": Attempt to remove key...");
					keyStore.deleteEntry(alias);
				}
			}
			DeviceInfo.log("Key count: " + count);
		}
		catch (Exception e) {
			DeviceInfo.log("Key pair validation failed: " + e.getMessage());
		}
	}

    /**
     * Creates a new keypair only after a temporary key pair has been created, probed and removed,
     * as required by the patch for Huawei devices.
     *
     */
    private void recreateKeyPair(String keyName, Bundle bundle) throws Exception {

        Log.i("DAON", "HUAWEI Patch.");
        // Generate temp key name
        String fakeKey = UUID.randomUUID().toString();
        // Generate a temp key pair and probe it before the main key creation.
        keystore.createKeyPair(fakeKey, bundle);
        try {
            // The throwaway key is only initialised for signing when per-use authentication is set
            // and the API is 23 or higher; otherwise the probe runs without a crypto object.
            final Signature cryptoSignature = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    (getOptions() & OPTION_AUTHENTICATION_PER_USE) != 0 ? keystore.getSignature(fakeKey) : null;
            FingerprintAuthenticator.probeFingerprint(this.context, cryptoSignature);
        } catch (Exception e) {
            DeviceInfo.log("Patch Exception: " + e.getMessage());
        }
        // The throwaway key is removed before the real key is created, leaving only keyName
        // behind.
        keystore.removeKey(fakeKey);
        // Now we can generate the main key pair.
        keystore.createKeyPair(keyName, bundle);
    }

    /**
     * Logs information about the stored keys to the device log (if enabled).
     * This info is only available from Android N.
     */
    private void logKeyInfo() {
        // KeyInfo lookup through KeyFactory is used only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			try {

                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);

                Enumeration<String> aliases = keyStore.aliases();
                while (aliases.hasMoreElements()) {

                    String alias = aliases.nextElement();
                    try {
                        KeyInfo info = getKeyInfo(keyStore, alias);
                        if (info!=null) {
                            if (info.isUserAuthenticationRequired()) {
                                DeviceInfo.log("Key info: " + alias + ": User authentication required");
                            }
                            if (info.isInvalidatedByBiometricEnrollment()) {
                                DeviceInfo.log("Key info: " + alias + ": Biometrics");
                            }
                            if (info.isInsideSecureHardware()) {
                                DeviceInfo.log("Key info: " + alias + ": Hardware");
                            } else {
                                DeviceInfo.log("Key info: " + alias + ": Software");
                            }
                        }
					}
					catch (Exception e) {
	        			DeviceInfo.log("Key info: " + alias + ": Exception: " + e.getMessage());
					}
				}
			}
			catch (Exception e) {
				DeviceInfo.log("Key pair validation failed: " + e.getMessage());
			}
		}
    }

    /**
     * Get info about the stored key (if possible). This info is only available from Android N.
     *
     * @param keyStore AndroidKeyStore instance
     * @param keyName Name of the key
     * @return KeyInfo instance or null if not available
     * @throws UnrecoverableKeyException
     * @throws NoSuchAlgorithmException
     * @throws KeyStoreException
     * @throws NoSuchProviderException
     * @throws InvalidKeySpecException
     */
    @RequiresApi (api = Build.VERSION_CODES.N)
    private KeyInfo getKeyInfo(KeyStore keyStore, String keyName) throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException, NoSuchProviderException, InvalidKeySpecException {

		// Passing a null password is how AndroidKeyStore entries are read.
		Key key = keyStore.getKey(keyName, null);

		KeyInfo keyInfo = null;
		if (key instanceof PrivateKey) {
            keyInfo = getPrivateKeyInfo((PrivateKey) key);
		}

		return keyInfo;
	}

    /**
     * Get additional information about the key. This info is only available from Android N.
     *
     * @param key PrivateKey instance
     * @return KeyInfo instance
     * @throws NoSuchProviderException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     */
    @RequiresApi (api = Build.VERSION_CODES.N)
    private KeyInfo getPrivateKeyInfo(PrivateKey key) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidKeySpecException {

		// KeyInfo can be obtained only through the AndroidKeyStore provider for a key of the same
		// algorithm.
		KeyFactory factory = KeyFactory.getInstance(key.getAlgorithm(), "AndroidKeyStore");
		return factory.getKeySpec(key, KeyInfo.class);
	}

    /**
     * Checks if the named keypair is available.
     * @param keyName The name of the keypair.
     * @return true if the keypair exists
     * @throws Exception General Exception
     */
    public boolean hasKey(String keyName) throws Exception {
        return keystore.hasKey(keyName);
    }

    /**
     * Checks if the keypair exists.
     * @return true if the keypair exists.
     */
    public boolean hasKeys() {
        // Keystore errors are logged and reported as false, never thrown.
        boolean hasKeys = false;
        try {
            hasKeys = keystore.hasKey(keyName);
        } catch (Exception e) {
            DeviceInfo.log("HasKeys Exception: " + e.getMessage());
        }
        return hasKeys;
    }

    /**
     * Checks if a public key is available in the keystore.
     * @return true if the keystore contains the public key
     */
    private boolean hasPublicKey() {
        boolean hasPublicKey = false;
        try {
            PublicKey publicKey = keystore.getPublicKey(keyName);
            hasPublicKey = publicKey != null;
        }
        catch (Exception e) {
            DeviceInfo.log("PublicKey Exception: " + e.getMessage());
        }
        return hasPublicKey;
    }

    /**
     * Checks if a private key is available in the keystore.
     * @return true if the keystore contains the private key
     */
    private boolean hasPrivateKey() {
        boolean hasPrivateKey = false;
        try {
            // Same check as hasKeys; there is no separate private-key lookup.
            hasPrivateKey = keystore.hasKey(keyName);
        }
        catch (Exception e) {
            DeviceInfo.log("PrivateKey Exception: " + e.getMessage());
        }
        return hasPrivateKey;
    }

    /**
     * Attempts to delete existing keys. There are no restrictions on key deletion. Therefore, this method can remove
     * keys that are in use by other factors.
     */
    public boolean removeKeys() throws Exception {
        // Removes by name alone, whichever factor created the key.
        return keystore.removeKey(keyName);
    }

    /**
     * Removes all keys prefixed with the supplied name (case sensitive).
     * @param prefix Only keys starting with this value will be deleted.
     */
    @SuppressWarnings("unused")
    public static void deleteKeys(Context context, String prefix) throws Exception {
        // The temporary factor uses only existing keys, so building it never creates keys.
        new IXAFactor(context).deleteKeys(prefix);
    }


    /**
     * Removes all keys prefixed with the supplied name (case sensitive).
     * @param prefix Only keys starting with this value will be deleted.
     */
    @SuppressWarnings("unused")
    public void deleteKeys(String prefix) {
        // A null or empty prefix does nothing; an empty prefix would otherwise match and delete
        // every alias.
        if ((prefix != null) && (prefix.length() > 0)) {
			try {
				KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
				keyStore.load(null);

				Enumeration<String> aliases = keyStore.aliases();
				while (aliases.hasMoreElements()) {
					String alias = aliases.nextElement();
					try {
						if (alias.startsWith(prefix)) {
							DeviceInfo.log("Key: " + alias + ": Removing...");
							keyStore.deleteEntry(alias);
							// Checked through the factor keystore to confirm that the
							// AndroidKeyStore delete took effect.
							if (keystore.hasKey(alias)) {
								DeviceInfo.log("Key: " + alias + ": Remove failed");
							}
							else {
								DeviceInfo.log("Key: " + alias + ": Removed");
							}
						}
					}
					catch (Exception e) {
						DeviceInfo.log("Key: " + alias + ": Exception: " + e.getMessage());
					}
				}

			}
			catch (Exception e) {
				DeviceInfo.log("Key remove failed: " + e.getMessage());
			}
        }
    }

    /**
     * Indicates that new keys were created the last time this factor was used.
     * @return True if new keys were created.
     */
    public boolean isNewKeys() {
        // Set only in the constructor and only when keys were missing and creation was allowed.
        return newKeys;
    }

    /**
     * Returns current options.
     *
     * @return an Integer with the options (see {@link #IXAFactor(Context, String, int, Bundle) constructor})
     */
    public int getOptions() {
        return options;
    }

    /**
     * The type of storage used by this factor.
     * @return the type of storage used
     */
    public String getKeyStoreType() {
        return keystore.getType();
    }

    /**
     * The type of storage used for key storage by the factor.
     * @return the type of storage used
     */
    public String getDataStorageType() {
        return "OS";
    }

    /**
     * Gets the creation date of the key.
     *
     * @return The key creation date.
     */
    public Date getKeyDate() throws Exception {
        return keystore.getDate(keyName);
    }

    /**
     * Gets the encoded public key from the keystore for the factor's key.
     * @return The encoded public key, or null if there is no public key in the keystore.
     */
    public byte[] getEncodedPublicKey() throws Exception {

        PublicKey key = keystore.getPublicKey(keyName);
        byte[] value = key != null ? key.getEncoded() : null;

        return value;
    }

    public boolean isSupported() {
        return true;
    }

    /**
     * Gets the key attestation data for the key.
     * @return The attestation data from the key store.
     * @throws Exception on failure.
     */
    public String getKeyAttestationData() throws Exception {
        return getKeyAttestationData(keyName);
    }

    /**
     * Gets the key attestation data for the supplied key.
     * @param keyName The name of the key.
     * @return The attestation data from the key store.
     * @throws Exception on failure.
     */
     public String getKeyAttestationData(String keyName) throws Exception {
        return keystore.getKeyAttestationData(keyName);
    }

    /**
     * Checks if the device is rooted.
     *
     * @return true is rooted.
     */
    public boolean isRooted() {
        return SecurityChecks.isRooted();
    }

    /**
     * Checks Debuggable and ADB status and whether a debugger is connected.
     *
     * @return true if either is the case
     */
    public boolean isDebugging() {
       return SecurityChecks.isDebugSigned(context)
                || SecurityChecks.isAdbEnabled(context) || Debug.isDebuggerConnected();
    }

   /**
	* Checks if the device is secured with a PIN, Pattern or Password.
	*
	* @param context Application context.
	* @return true is a PIN, Pattern or Password is set.
	*/
   public static boolean isLockScreenEnabled(Context context) {
        boolean required = false;
		KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		if (keyguardManager != null) {
            required = keyguardManager.isKeyguardSecure();
        }
        return required;
    }

    /**
     * Checks if the named keypair exists, using a factor that only uses existing keys.
     */
    public static boolean hasKey(Context context, String keyName) throws Exception {
        return new IXAFactor(context).hasKey(keyName);
    }

    /**
     * Encrypts supplied data using the Cipher data storage functionality.
     *
     * @param plainTextData Plain text to be encrypted.
     * @return The encrypted data.
     * @throws Exception on failure
     */
    public byte[] encrypt(byte[] plainTextData) throws Exception {
        return SecureStorageFactory.getStorageInstance(context).encrypt(plainTextData);

    }

    /**
     * Decrypts supplied previously encrypted using the Cipher data storage functionality.
     *
     * @param cipherText The encrypted data.
     * @return The decrypted data.
     * @throws Exception on failure
     */
    public byte[] decrypt(byte[] cipherText) throws Exception {
        return SecureStorageFactory.getStorageInstance(context).decrypt(cipherText);

    }

    /**
     * Initiates the authentication process using the keys associated with this factor.
     * The supplied challenge will be signed using the key and the resulting response will
     * be accessible via the result handler.
     *
     * @param challenge AuthCheck server-generated challenge to be signed by the relevant private key.
     * @param handler Result handler to listen for the signed challenge.
 	 */
    @SuppressWarnings("unused")
    public void authenticate(byte[] challenge, IXAAuthenticationHandler handler) {
        performAuthentication(challenge, null, handler);
    }

	/**
	 * A neater method that facades the need to set up an IXAAuthenticationHandler and let
	 * the calling thread wait before a signature is performed.
	 * @param challenge AuthCheck server-generated challenge
	 * @param handler Handler to be called with results
	 * @throws InterruptedException
	 */
	public void authenticateAndWait(byte[] challenge, IXAAuthenticationHandler handler) throws InterruptedException {

		// Authentication completes synchronously here
		authenticate(challenge, handler);
	}


	/**
	* Signs supplied data with the factor's private key, or with the supplied signature if present.
	* @param signature Crypto signature.
	* @param challenge The data to be signed
	* @return The signed data block
	* @throws Exception on failure
	*/
	public byte[] sign(Signature signature, byte[] challenge) throws Exception {
		// A null signature means signing by key name through the keystore; otherwise the given
		// signature must already be initialised for signing.
		if (signature == null) {
			return keystore.sign(keyName, challenge);
		}
		signature.update(challenge);
		return signature.sign();
	}

    /**
     * Signs the data with the named key, or with the supplied signature if present.
     *
     * @param signature Crypto signature with identity ready for initialization.
     * @param alias The key alias.
     * @param data The signing block data.
     * @return The signature.
     * @throws Exception on failure
     */
    public byte[] sign(Signature signature, @NonNull String alias, @NonNull byte[] data) throws Exception {
        byte[] signatureBytes = null;
        if (signature == null) {
            signatureBytes = keystore.sign(alias, data);
        }
        else {
            signature.update(data);
            signatureBytes = signature.sign();
        }
        return signatureBytes;
    }

    void performAuthentication(final byte[] challenge, final Signature signature, IXAAuthenticationHandler handler) {
        // Validate challenge
        if ((challenge == null) || (challenge.length == 0)) {
            handler.onAuthenticationFailed(ERROR_NO_CHALLENGE, getString(R.string.error_no_challenge));
        } else {
            // Validate keys
            if (!hasPublicKey()) {
                handler.onAuthenticationFailed(ERROR_NO_KEYS, getString(R.string.error_no_keys));
            }
            else if (!hasPrivateKey()) {
                handler.onAuthenticationFailed(ERROR_NO_PRIVATE_KEY, getString(R.string.error_no_private_key));
            }
            else {
                byte[] signatureBytes = null;
                // The key exception types exist only from API 23; below that every failure is
                // reported as ERROR_SIGN.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        signatureBytes = sign(signature, challenge);
                    }
                    catch (Exception e) {
                        if (e instanceof KeyPermanentlyInvalidatedException) {
                            handler.onAuthenticationFailed(ERROR_KEYS_INVALIDATED, getString(R.string.error_keys_invalidated));
                        }
                        else if(e instanceof UserNotAuthenticatedException) {
                            handler.onAuthenticationFailed(ERROR_USER_NOT_AUTHENTICATED, getString(R.string.error_user_not_authenticated));
                        }
                        else if (e.getMessage() != null && e.getMessage().contains("user not authenticated")) {
                            handler.onAuthenticationFailed(ERROR_KEYS_INVALIDATED, getString(R.string.error_keys_invalidated));
                        }
                        else {
                            handler.onAuthenticationFailed(ERROR_SIGN, getString(R.string.error_sign));
                        }
                    }
                }
                else {
                    try {
                        signatureBytes = keystore.sign(keyName, challenge);
                    }
                    catch (Exception e) {
                        handler.onAuthenticationFailed(ERROR_SIGN, getString(R.string.error_sign));
                    }
                }
                // Null when signing failed and the handler was already notified
                if (signatureBytes != null) {
                    handler.onAuthenticationComplete(signatureBytes);
                }
            }
        }
    }

    protected String getString(int id) {
		return context.getResources().getString(id);
	}

	public Context getContext() {
		return context;
	}

	public String getKeyName() {
		return keyName;
	}
}
