/*
 * Manages key pairs and AES secret keys stored under string aliases, in two forms. On Android M
 * and later, keys are generated inside the AndroidKeyStore provider. On older releases, keys are
 * generated in software and written to the app-private files alias.public and alias.private,
 * encrypted with masterKey through cryptography. Every lookup tries the files first and falls back
 * to AndroidKeyStore, so sign, verify, encrypt, decrypt and the query methods serve both forms.
 * algorithm, keySize and curveName are shared state: they drive key generation, KeyFactory parsing
 * of the files, and the choice of signature and cipher. File access is wrapped in Callables passed
 * to CallableRunner.run.
 */
package com.qualevik.sdk.crypto.keystore;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.qualevik.sdk.crypto.CryptoSdk;
import com.qualevik.sdk.crypto.Cryptography;
import com.qualevik.sdk.crypto.SecureKeyStore;
import com.qualevik.sdk.crypto.util.BuildChecks;
import com.qualevik.sdk.crypto.util.CallableRunner;
import com.qualevik.sdk.crypto.util.OpenSslProviderUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

public class AndroidKeyStoreManager implements SecureKeyStore {

	protected Context context;
	protected Cryptography cryptography;
	
	/**
	 * Reported by getType only; storage decisions never read it.
	 */
	private String keystoreType = "Software";
	
	/**
	 * Always "RSA" or "EC", since applyKeyProperties rejects anything else. keySize applies only
	 * to RSA and curveName only to EC.
	 */
	protected String algorithm = "RSA";
	protected int keySize = 2048;
	protected String curveName = "secp256r1";

	/**
	 * Encrypts and decrypts every key file, so files written under one masterKey are readable only
	 * by an instance holding the same key.
	 */
	protected SecretKey masterKey;

	public AndroidKeyStoreManager(Context context, Cryptography crypto, SecretKey masterKey, Bundle properties) throws NoSuchAlgorithmException {
		
		this.context = context;
		this.cryptography = crypto;
		this.masterKey = masterKey;
		
		// A null Bundle keeps the defaults. An unsupported algorithm makes the constructor itself
		// throw NoSuchAlgorithmException.
		if (properties != null) {
			this.applyKeyProperties(
					properties.getString("key.property.algorithm", "RSA"),
					properties.getInt("key.property.size", 2048),
					properties.getString("key.property.curve", "secp256r1"));
			keystoreType = properties.getString("keystore.property.type", "Software");
		}
	}
	
	/**
	 * Reads alias.private, the file storeSecretKey writes, decrypts it into memory and wraps the
	 * raw bytes as an AES key. Any failure, including a missing file or no cryptography, yields
	 * null.
	 */
	private SecretKey loadSecretKey(String alias) {
		
		SecretKey secretKey = null;
		
		if (alias != null && cryptography != null) {
			
			try {
				ByteArrayOutputStream baosSecretKey = new ByteArrayOutputStream();
				FileInputStream fisSecretKey = openKeyFile(alias, "private");
				cryptography.decrypt(fisSecretKey, baosSecretKey, masterKey);

				byte[] encodedKey = baosSecretKey.toByteArray();
				if (encodedKey == null) {
					return null;
				}

				secretKey = new SecretKeySpec(encodedKey, "AES");

			} catch (Exception ignored) {
			}
		}
		
		return secretKey;
	}

	/**
	 * EC gives SHA256withECDSA and every other value gives SHA256withRSA. Both use SHA-256, the
	 * only digest set on keystore-generated keys.
	 */
	public String getSignatureAlgorithm() {
		if ("EC".equals(algorithm)) {
			return "SHA256withECDSA";
		} else {
			return "SHA256withRSA";
		}
	}

	/**
	 * Parses the decrypted alias.private as PKCS#8 with a KeyFactory for the current algorithm, so
	 * a file only parses when this instance uses the algorithm that created it. Every exception
	 * ends as null.
	 */
	protected PrivateKey loadPrivateKey(String alias) {
		
		PrivateKey privateKey = null;
		
		if (alias != null && cryptography != null) {
			
			try {
				ByteArrayOutputStream baosPriv = new ByteArrayOutputStream();
				FileInputStream fisPriv = openKeyFile(alias, "private");
				cryptography.decrypt(fisPriv, baosPriv, masterKey);

				byte[] encodedPriv = baosPriv.toByteArray();
				if (encodedPriv == null) {
					return null;
				}

				KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
				PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(encodedPriv);

				privateKey = keyFactory.generatePrivate(privateKeySpec);

			} catch (Exception ignored) {
			}
		}
		
		return privateKey;
	}

	/**
	 * generateKeyPair logs and swallows keystore failures, so success is checked here by looking
	 * for the public key.
	 */
	@Override
	public void createKeyPair(String alias, Bundle properties) throws Exception {

		generateKeyPair(alias, properties);

		// Try again
		if (getPublicKey(alias) == null) {
			Log.d("DAON", "Keystore: Public key is null. Retrying...");
			
			// The alias is removed first because generateKeyPair returns early when hasKey finds
			// any entry, and a partial entry would otherwise block the retry.
			removeKey(alias);
			
			// The return value is only logged, and one retry follows whether or not the change was
			// applied.
			boolean patchApplied = OpenSslProviderUtil.prioritizeGmsOpenSsl();
			
			if (patchApplied) {
				Log.d("DAON", "Keystore: Key Attestation Patch applied");
			}
			
			generateKeyPair(alias, properties);

			if (getPublicKey(alias) == null) {
				throw new KeyStoreException("Key pair could not be generated for alias: " + alias);
			}
		}
	}

	/**
	 * hasKey matches any key type under the alias, so an existing key pair also makes this a
	 * no-op.
	 */
	@Override
	public void createSecretKey(String alias, Bundle properties) throws Exception {

		// Do nothing if it already exists
		if (hasKey(alias)) {
			return;
		}
		
		boolean authenticationRequired = false;
		if (properties != null) {
			authenticationRequired = properties.getBoolean("key.property.authentication.required", false);
		}

		// On M and later, the AES key is created inside the keystore for encrypt and decrypt with
		// CBC and PKCS7 padding; earlier releases get a 256-bit software key stored in
		// alias.private.
		if (BuildChecks.isMarshmallowOrHigher()) {

			KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");

			KeyGenParameterSpec.Builder keyBuilder =
					new KeyGenParameterSpec.Builder(
							alias,
							KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
							.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
							.setUserAuthenticationRequired(authenticationRequired)
							.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
			
			keyGenerator.init(keyBuilder.build());
			
			keyGenerator.generateKey();

		} else {

			KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
			keyGenerator.init(256);
			SecretKey secretKey = keyGenerator.generateKey();
			
			storeSecretKey(secretKey, alias);
		}
	}

	/**
	 * Like loadPrivateKey, but parses alias.public as an X.509 SubjectPublicKeyInfo encoding.
	 */
	protected PublicKey loadPublicKey(String alias) {

		PublicKey publicKey = null;
		
		if (alias != null && cryptography != null) {

			try {
				ByteArrayOutputStream baosPub = new ByteArrayOutputStream();
				FileInputStream fisPub = openKeyFile(alias, "public");
				cryptography.decrypt(fisPub, baosPub, masterKey);

				byte[] encodedPub = baosPub.toByteArray();
				if (encodedPub == null) {
					return null;
				}

				KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
				X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(encodedPub);

				publicKey = keyFactory.generatePublic(publicKeySpec);
			} catch (Exception ignored) {
			}
		}
		
		return publicKey;
	}

	@Override
	public byte[] decrypt(String alias, byte[] encryptedTextAsBytes) throws Exception {
		
		PrivateKey privateKey = fetchPrivateKey(alias);
		if (privateKey == null)
			return null;

		// The RSA transformation uses PKCS#1 padding, matching ENCRYPTION_PADDING_RSA_PKCS1 set
		// when RSA keys are generated in the keystore.
		Cipher cipher = Cipher.getInstance("RSA".equals(algorithm) ? "RSA/ECB/PKCS1Padding" : "DES");

		cipher.init(Cipher.DECRYPT_MODE, privateKey);

		return cipher.doFinal(encryptedTextAsBytes);
	}
	
	@Override
	public byte[] encrypt(String alias, byte[] plainTextAsBytes) throws Exception {
		
		// For keystore keys the public key comes from the entry's certificate, so no file is
		// needed.
		PublicKey publicKey = getPublicKey(alias);
		if (publicKey == null)
			return null;

		Cipher cipher = Cipher.getInstance("RSA".equals(algorithm) ? "RSA/ECB/PKCS1Padding" : "DES");

		cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		return cipher.doFinal(plainTextAsBytes);

	}

	@Override
	public Date getDate(String alias) throws Exception {

		// For file-based keys the date is the last-modified time of alias.private, so rewriting
		// that file changes it. Otherwise the keystore creation date is used, which is null for an
		// unknown alias.
		Date createdOn = getKeyFileDate(alias, "private");
		if (createdOn != null) {
			return createdOn;
		}
		
		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null);

			return keyStore.getCreationDate(alias);
			
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			return null;
		}
	}

	@Override
	public String getKeyAttestationData(String alias) throws Exception {
		// Returns null before Nougat, when the alias has no chain, or when the first certificate
		// lacks the extension with the OID below. Only that first certificate is checked.
		if (BuildChecks.isNougatOrHigher()) {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null);

			java.security.cert.Certificate[] chain = keyStore.getCertificateChain(alias);
			if (chain != null) {
				String[] result = new String[chain.length];
				
				int counter = 0;

				for (java.security.cert.Certificate cert : chain) {
					// First certificate in chain, should have attestation extension
					if (counter == 0) {
						X509Certificate x509Cert = (X509Certificate) cert;
						
						byte[] attestationExtension = x509Cert.getExtensionValue("1.3.6.1.4.1.11129.2.1.17");
						
						if (attestationExtension == null) {
							return null;
						}
					}
					byte[] data = cert.getEncoded();
					// Base64.DEFAULT inserts line breaks, so each JSON string holds wrapped Base64
					// of the DER certificate, in chain order.
					String stringBase64Value = new String(Base64.encode(data, Base64.DEFAULT));
					
					result[counter++] = stringBase64Value;
				}

				JSONArray arr = new JSONArray(result);
				return arr.toString();
			}
		}
		return null;
	}

	@Override
	public PublicKey getPublicKey(String alias) throws Exception {

		// Returns null when neither a public file nor a keystore certificate exists. Exceptions
		// from keyStore.load other than the two caught here propagate.
		PublicKey publicKey = loadPublicKey(alias);
		if (publicKey != null) {
			return publicKey;
		}

		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null);

			java.security.cert.Certificate cert = keyStore.getCertificate(alias);

			if (cert != null) {
				publicKey = cert.getPublicKey();
			}

			return publicKey;
			
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			return null;
		}

	}
	
	@Override
	public SecretKey getSecretKey(String alias) throws Exception {

		SecretKey secretKey = loadSecretKey(alias);
		if (secretKey != null) {
			return secretKey;
		}

		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null);

			// The keystore entry needs no password, so null is passed. A file copy of the key,
			// when present, always wins.
			return (SecretKey) keyStore.getKey(alias, null);
			
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			return null;
		}
	}

	@Override
	public Signature getSignature(String alias) throws Exception {

		PrivateKey privateKey = fetchPrivateKey(alias);
		if (privateKey == null)
			return null;

		// Returns a Signature already initialised for signing; the caller supplies the data and
		// calls sign.
		Signature sig = Signature.getInstance(getSignatureAlgorithm());
		SecureRandom secure = new SecureRandom();
		sig.initSign(privateKey, secure);
		return sig;
	}

	@Override
	public String getType() {
		return keystoreType;
	}

	@Override
	public boolean hasKey(String alias) throws Exception {

		// A file match on either loader counts. loadSecretKey accepts any alias.private that
		// decrypts, so key-pair files match there too.
		if (loadPrivateKey(alias) != null) {
			return true;
		} else if (loadSecretKey(alias) != null) {
			return true;
		}

		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null);
			
			return keyStore.containsAlias(alias);
			
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			return false;
		}
	}

	@Override
	public boolean isStoredInHardware(String alias) throws Exception {
		
		// Always false before Marshmallow. Otherwise the answer comes from the KeyInfo that the
		// AndroidKeyStore KeyFactory reports for the private key.
		if (BuildChecks.isMarshmallowOrHigher()) {

			PrivateKey privateKey = fetchPrivateKey(alias);
			if (privateKey == null)
				return false;

			KeyFactory factory = KeyFactory.getInstance(privateKey.getAlgorithm(), "AndroidKeyStore");
			KeyInfo keyInfo = factory.getKeySpec(privateKey, KeyInfo.class);

			return keyInfo.isInsideSecureHardware();
		}

		return false;
	}

	@Override
	public boolean removeKey(String alias) throws Exception {
		
		Callable<Boolean> callable = () -> {

			// Delete the key files
			if (context.deleteFile(alias + ".private")) {
				return context.deleteFile(alias + ".public");
			}

			// Not in files, delete from keystore
			try {

				KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
				keyStore.load(null);

				keyStore.deleteEntry(alias);

				return true;
				
			} catch (NoSuchAlgorithmException | KeyStoreException e) {
				return false;
			}			
		};
		
		// A null result from the runner is reported as false.
		Boolean result = CallableRunner.run(callable);
		
		return result == null ? false : result;
	}

	@Override
	public byte[] sign(String alias, byte[] bytes) throws Exception {
		
		PrivateKey key = fetchPrivateKey(alias);
		if (key == null)
			return null;

		Signature sig = Signature.getInstance(getSignatureAlgorithm());
		SecureRandom secure = new SecureRandom();
		sig.initSign(key, secure);

		sig.update(bytes);
		return sig.sign();
	}

	@Override
	public boolean verify(String alias, byte[] textToVerify, byte[] signedText) throws Exception {
		
		// A missing key yields false rather than an exception.
		PublicKey publicKey = getPublicKey(alias);
		if (publicKey == null)
			return false;

		Signature signature = Signature.getInstance(getSignatureAlgorithm());
		signature.initVerify(publicKey);

		signature.update(textToVerify);

		boolean result = signature.verify(signedText);
		return result;
	}

	private void applyKeyProperties(String keyAlgorithm, int kSize, String curve) throws NoSuchAlgorithmException {
		
		// RSA updates only keySize and EC updates only curveName; the other field keeps its
		// previous value.
		if ("RSA".equals(keyAlgorithm)) {
			algorithm = keyAlgorithm;
			keySize = kSize;

		} else if ("EC".equals(keyAlgorithm)) {
			algorithm = keyAlgorithm;
			curveName = curve;

		} else {
			throw new NoSuchAlgorithmException("Algorithm not supported: " + keyAlgorithm);
		}
	}

	public void generateKeyPair(String alias, Bundle properties) throws Exception {

		// Do nothing if it already exists
		if (hasKey(alias)) {
			return;
		}

		// Ensure we've got properties to read
		if (properties == null) {
			// An empty Bundle makes every property below take its default.
			properties = new Bundle();
		}

		boolean aAuthenticationRequired = properties.getBoolean("key.property.authentication.required", false);
		boolean useUserAuthenticationDuringKeyCreation = aAuthenticationRequired;

		boolean aBiometryKeyInvalidationRequired = properties.getBoolean("key.property.biometric.enroll.invalidate", false);
		boolean useBiometryKeyInvalidationDuringKeyCreation = aBiometryKeyInvalidationRequired;

		boolean aCryptoObjectRequired = properties.getBoolean("key.property.use.crypto.object", false);
		boolean useCryptoObjectDuringKeyCreation = aCryptoObjectRequired;

		final int DEFAULT_VALIDITY_DURATION = 5 * 60;
		int aValidityDuration = properties.getInt("key.property.validity.duration", DEFAULT_VALIDITY_DURATION);

		// Enforce a minimum validity duration of 30 seconds
		if (aValidityDuration < 30) {
			aValidityDuration = 30;
		}

		int keyValidityDurationInSeconds = aValidityDuration;

		Log.d("DAON", "Keystore: Algorithm: " + algorithm 
				+ ", Auth: "
				+ useUserAuthenticationDuringKeyCreation
				+ ", Invalidation: "
				+ useBiometryKeyInvalidationDuringKeyCreation
				+ ", Crypto object (auth-per-use): "
				+ useCryptoObjectDuringKeyCreation
				+ ", Validity: "
				+ keyValidityDurationInSeconds);

		if (BuildChecks.isMarshmallowOrHigher()) {

			Log.d("DAON", "Keystore: M");

			// On API 23 and lower, temporarily switch Arabic and Persian default locales to US during key generation
			Locale originalLocale = null;
			// The locale switch covers API 23 only, because this branch already requires
			// Marshmallow. Locale.setDefault is process-wide, so other threads see US until the
			// finally block restores the original.
			if (Build.VERSION.SDK_INT <= 23) {
				String language = Locale.getDefault().getLanguage();
				if (language.equals(new Locale("ara").getLanguage()) || language.equals(new Locale("ar").getLanguage())
						|| language.equals(new Locale("fa").getLanguage())) {
					originalLocale = Locale.getDefault();
					setDefaultLocale(Locale.US);
				}
			}

			try {
				KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm, "AndroidKeyStore");
				
				KeyGenParameterSpec.Builder spec;
				if (algorithm.equals("EC")) {
					spec = new KeyGenParameterSpec.Builder(
							alias, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN);
										
					spec.setAlgorithmParameterSpec(new ECGenParameterSpec(curveName));
					spec.setDigests(KeyProperties.DIGEST_SHA256);
									
					spec.setUserAuthenticationRequired(useUserAuthenticationDuringKeyCreation);
					// Without crypto-object mode, authentication stays valid for the configured
					// duration, on R and later with device credential only. With it, no duration
					// is set and the builder default applies. The duration, the crypto-object flag
					// and the invalidation flag affect EC keys only.
					if (!useCryptoObjectDuringKeyCreation) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
							spec.setUserAuthenticationParameters(keyValidityDurationInSeconds,
									KeyProperties.AUTH_DEVICE_CREDENTIAL);
						}
						else {
							spec.setUserAuthenticationValidityDurationSeconds(keyValidityDurationInSeconds);
						}
					}
					if (BuildChecks.isNougatOrHigher()) {
						spec.setInvalidatedByBiometricEnrollment(useBiometryKeyInvalidationDuringKeyCreation);
					}
				} else {
					spec = new KeyGenParameterSpec.Builder(
							alias, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_SIGN)
							.setDigests(KeyProperties.DIGEST_SHA256).setKeySize(keySize)
							.setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
							.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
							.setUserAuthenticationRequired(useUserAuthenticationDuringKeyCreation)
							.setUserAuthenticationValidityDurationSeconds(300);
				}

				// An attestation challenge is added only on Nougat or later, when CryptoSdk
				// reports support and the Bundle carries challenge bytes.
				if (!BuildChecks.isNougatOrHigher()
						|| !CryptoSdk.getInstance().isKeyAttestationSupported()) {
					// Nothing more to be done
				} else  {
					Log.d("DAON", "Keystore: N and above and key attestation supported");

					byte[] attestationChallenge = properties.getByteArray("key.property.attestation.challenge");

					if (attestationChallenge != null) {
						Log.d("DAON", "Keystore: N with attestation");
						spec.setAttestationChallenge(attestationChallenge);
					}
				}

				generator.initialize(spec.build());
				generator.generateKeyPair();
				
			} catch (Exception e) {
				Log.d("DAON", "Keystore: Exception: " + e.getLocalizedMessage());
			} finally {
				
				// If the default locale was set, undo it.
				if (originalLocale != null) {
					setDefaultLocale(originalLocale);
				}
			}

		} else {
		
			Log.d("DAON", "Keystore: None");
			
			// Software generation uses the default provider; the key pair survives only through
			// storeKeyPair, which writes nothing when cryptography is null.
			KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
			
			if (algorithm.equals("EC")) {
				generator.initialize(new ECGenParameterSpec(curveName));
			} else {
				generator.initialize(keySize);
			}
			KeyPair keyPair = generator.generateKeyPair();

			storeKeyPair(keyPair, alias);
		}
	}

	/**
	 * Opens alias.ext from app-private storage. A missing file fails here, and the load methods
	 * turn that failure into null through their catch blocks.
	 */
	protected FileInputStream openKeyFile(final String alias, final String ext) throws Exception {
		
		Callable<FileInputStream> callable = new Callable<FileInputStream>() {
			@Override
			public FileInputStream call() throws Exception {
				return context.openFileInput(alias + "." + ext);
			}
		};

		return CallableRunner.run(callable);
	}

	protected FileOutputStream createKeyFile(final String alias, final String ext) throws Exception {
		
		Callable<FileOutputStream> callable = new Callable<FileOutputStream>() {
			@Override
			public FileOutputStream call() throws Exception {
				// MODE_PRIVATE replaces any existing file of the same name rather than appending.
				return context.openFileOutput(alias + "." + ext, Context.MODE_PRIVATE);
			}
		};
	
		return CallableRunner.run(callable);
	}

	private void setDefaultLocale(Locale locale) {
		Locale.setDefault(locale);
	}
	
	/**
	 * Uses the file-based key when one parses, otherwise the keystore entry, with no password.
	 */
	private PrivateKey fetchPrivateKey(String alias) throws Exception {
		
		PrivateKey privateKey = loadPrivateKey(alias);
		if (privateKey != null) {
			return privateKey;
		}
		
		try {
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
			keyStore.load(null);

			return (PrivateKey) keyStore.getKey(alias, null);
			
		} catch (NoSuchAlgorithmException | KeyStoreException e) {
			return null;
		}
	}
	
	/**
	 * Writes the public key in X.509 encoding and then the private key in PKCS#8, each encrypted
	 * with masterKey, which are the formats loadPublicKey and loadPrivateKey parse.
	 */
	private void storeKeyPair(KeyPair keyPair, String alias) throws Exception {
		
		if (cryptography != null) {
	
			PrivateKey priv = keyPair.getPrivate();
	
			PublicKey pub = keyPair.getPublic();
	
			X509EncodedKeySpec x509Pub = new X509EncodedKeySpec(pub.getEncoded());
	
			FileOutputStream pubKey = createKeyFile(alias, "public");
			
			cryptography.encrypt(new ByteArrayInputStream(x509Pub.getEncoded()), pubKey, masterKey);
	
			PKCS8EncodedKeySpec x509Priv = new PKCS8EncodedKeySpec(priv.getEncoded());
			
			FileOutputStream privKey = createKeyFile(alias, "private");
			
			cryptography.encrypt(new ByteArrayInputStream(x509Priv.getEncoded()), privKey, masterKey);
		}
	}

	/**
	 * Stores the raw AES key bytes in alias.private, the same name loadSecretKey reads and that
	 * hasKey and removeKey check.
	 */
	private void storeSecretKey(SecretKey secretKey, String alias) throws Exception {
		
		if (cryptography != null) {
			
			SecretKeySpec secret = new SecretKeySpec(secretKey.getEncoded(), "AES");
			
			FileOutputStream pubKey = createKeyFile(alias, "private");
			
			cryptography.encrypt(new ByteArrayInputStream(secret.getEncoded()), pubKey, masterKey);
		}
	}

	private Date getKeyFileDate(final String alias, final String ext) throws ExecutionException, InterruptedException {
		
		Callable<Date> callable = new Callable<Date>() {
			@Override
			public Date call() throws Exception {
				// getFilesDir is the directory openFileOutput writes to, so this looks at the same
				// file createKeyFile produced.
				File file = new File(context.getFilesDir(), alias + "." + ext);
				if (file.exists()) {
					return new Date(file.lastModified());
				}
				return null;
			}
		};

		return CallableRunner.run(callable);
	}
}
