/*
 * Produces OTP enrolment data and OTP values for one authenticator. Enrolment runs through
 * generateOtp, or through generateTransactionOtp when a key chain is sent. It verifies the
 * server's EC key, runs ECDH with a fresh device key pair and saves the secret, both public keys
 * and the OTP settings as JSON in enrolment storage, returning the device public key. Later
 * transaction calls load that record and compute a time-based OTP from the secret, after mixing in
 * the transaction-data hash and device-state flags. The config field is shared state that each
 * public entry point reloads before the private helpers read it.
 */
package com.qualevik.sdk.authenticator.otp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Base64;

import com.qualevik.sdk.authenticator.data.Storage;
import com.qualevik.sdk.authenticator.data.StorageUtils;
import com.qualevik.sdk.authenticator.util.BundleUtils;
import com.qualevik.sdk.crypto.otp.TOTPGenerator;
import com.google.gson.Gson;
import com.scottyab.rootbeer.RootBeer;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyAgreement;
import javax.crypto.spec.SecretKeySpec;

public class OtpBundleBuilder {

	/**
	 * Created lazily by getGson and reused for both reading and writing the stored record.
	 */
	private Gson gson;
	/**
	 * Last loaded or built record; null when nothing is stored yet.
	 */
	private OOTPConfigData config;

	/**
	 * Rewrites the stored record, keeping the existing secret and keys but taking algorithm, time
	 * step and length afresh from params (defaults OOTPSha256, 30 and 8); requires config to be
	 * loaded.
	 */
	private void saveConfig(final Context context,
													final String authenticatorId,
													final Bundle params) throws Exception {
		OOTPConfigData configData = new OOTPConfigData();

		configData.c = config.c; // secret
		configData.d = config.d; // peer key
		configData.a = config.a; // key
		configData.b = config.b; // key format

		configData.e = BundleUtils.getString(params, "ootpAlgorithm", "OOTPSha256");
		configData.f = BundleUtils.getInt(params, "ootpTimeStep", 30);
		configData.g = BundleUtils.getInt(params, "ootpLength", 8);

		Storage storage = StorageUtils.getEnrolmentStorage(context, authenticatorId);
		storage.write("daon.otp.data", getGson().toJson(configData));
	}

	private Gson getGson() {
		// Lazy init Json parser.
		if (gson == null) {
			gson = new Gson();
		}

		return gson;
	}

	public Bundle generateOtp(final Context context, final String authenticatorId, final Bundle params) throws Exception {
		config = loadConfig(context, authenticatorId);

		// Algorithm precedence is the request bundle first, then the stored record, then
		// OOTPSha256 when nothing is stored.
		String algorithm = BundleUtils.getString(params, "ootpAlgorithm", config == null ? "OOTPSha256" : config.e); // Default OOTP algorithm
		// Passing true makes exchangeKeys return the device key even when the server key is
		// unchanged.
		return exchangeKeys(context, authenticatorId, params, algorithm, true);
	}

	public Bundle generateTransactionOtp(final Context context, final String authenticatorId, final Bundle params, final String txData) throws Exception {
		config = loadConfig(context, authenticatorId);

		// A key chain in the request means re-enrolment; otherwise a stored record must exist,
		// because config.e and the secret are read from it.
		if (BundleUtils.getString(params, "ootpKeyChain", null) != null) {
			String algorithm = BundleUtils.getString(params, "ootpAlgorithm", config.e);
			return exchangeKeys(context, authenticatorId, params, algorithm, false);
		}
		return computeOtp(context, authenticatorId, txData, params, config.e);
	}

	private byte[] getStoredPeerKey() throws Exception {
		byte[] peerKey = null;

		if (config != null) {
			// The stored peer key is standard Base64 of the server key's encoding, so after
			// decoding it compares byte for byte with getEncoded in exchangeKeys.
			peerKey = Base64.decode(config.d, Base64.DEFAULT);
		}

		return peerKey;
	}

	private Bundle computeOtp(final Context context, final String authenticatorId, final String txData, final Bundle params, final String otpAlgorithm) throws Exception {
		Bundle bundle;
		byte[] txHash = null;

		// Transaction data bytes, if supplied
		if (txData != null) {
			// getBytes uses the platform default charset, so the hashed bytes, and with them the
			// OTP, depend on that charset.
			txHash = txData.getBytes();
		}

		// Otp computation
		byte[] secret = Base64.decode(config.c, Base64.DEFAULT);
		// Base64.decode yields a new array, so the in-place XORs below change only this call's key
		// and never the stored value.
		xorWithDigest(secret, txHash, otpAlgorithm);
		// Runs after the transaction mix and alters only the last secret byte, so a rooted,
		// debuggable or emulated device yields a different OTP from a plain one with the same
		// secret.
		applyDeviceFlags(context, secret);
		SecretKeySpec keySpec = new SecretKeySpec(secret, OtpAlgorithms.getMacAlgorithm(otpAlgorithm));
		// Time step f (in seconds) and digit count g both come from the stored record.
		TOTPGenerator otpGenerator = new TOTPGenerator(config.f, TimeUnit.SECONDS, config.g, OtpAlgorithms.getMacAlgorithm(otpAlgorithm));
		int otp = otpGenerator.generateOneTimePassword(keySpec, Calendar.getInstance().getTime());

		bundle = new Bundle();
		// The int OTP loses leading zeros, so it is padded back to g digits; for example, 4521
		// with length 8 becomes 00004521.
		bundle.putString("otpValue", padWithZeros(Integer.valueOf(otp).toString(), config.g));
		if (txData != null) {
			bundle.putString("transactionData", txData);
		}

		return bundle;
	}

	private String padWithZeros(String otp, int otpLength) {
		if (otp == null) {
			return null;
		}

		// Values already at or above the length are returned unchanged, never truncated.
		if (otp.length() >= otpLength) {
			return otp;
		}

		StringBuilder sb = new StringBuilder (otpLength);
		int padding = otpLength - otp.length();
		for (int i = 0; i < padding; ++i) {
			sb.append("0");
		}
		sb.append(otp);

		return sb.toString();
	}

	// XOR secret with transaction hash
	private byte[] xorWithDigest(byte[] secret, byte[] txHash, String otpAlgorithm) throws Exception {
		// With no transaction data, the secret is left untouched.
		if (txHash == null) return null;

		// Step through transaction hash and secret, mutating the secret
		MessageDigest messageDigest = MessageDigest.getInstance(OtpAlgorithms.getDigestAlgorithm(otpAlgorithm));
		byte[] hash = messageDigest.digest(txHash);
		// Only the first min(secret, hash) bytes are mixed; with SHA-256, a 32-byte secret is
		// XORed across its full length.
		for (int i = 0; i < secret.length; i++) {
			if (i >= hash.length) {
				break;
			}
			secret[i] ^= hash[i];
		}

		return hash;
	}

	// XOR the last byte of the secret with the device flags
	// Bit 0: 1 - running on an emulator, 0 - not running on an emulator
	// Bit 1: 1 - debuggable, 0 - non-debuggable app
	// Bit 2: 1 - device rooted, 0 - device not rooted
	private void applyDeviceFlags(Context context, byte[] secret) {

		byte result = 0x00;

		if (new RootBeer(context).isRooted()) {
			result |= 0x04;
		}

		if (isDebuggable(context)) {
			result |= 0x02;
		}

		if (isEmulator()) {
			result |= 0x01;
		}

		// Example: the rooted and emulator flags give 0x05, so a last byte of 0x10 becomes 0x15.
		secret[secret.length - 1] = (byte) (result ^= secret[secret.length - 1]);
	}

	private static boolean isEmulator() {
		// A missing property makes the string call throw, and that exception, like any reflection
		// failure, is caught and reported as "not an emulator".
		try {
			String sBrand = getSystemProperty("ro.hardware");
			boolean brand = sBrand.contains("goldfish");
			String kernelQemu = getSystemProperty("ro.kernel.qemu");
			boolean isKernelQemu = kernelQemu.equals("1");
			String model = getSystemProperty("ro.product.model");
			boolean isSdkModel = model.equals("sdk");
			if (isKernelQemu || brand || isSdkModel) {
				return true;
			}
		} catch (Exception ignored) {
		}
		return false;
	}

	private static String getSystemProperty(String name) throws Exception {
		// SystemProperties is reached by reflection; invoke passes the class as the receiver,
		// which a static method ignores.
		Class systemPropertyClazz = Class.forName("android.os.SystemProperties");
		return (String) systemPropertyClazz
			.getMethod("get", new Class[] {String.class})
			.invoke(systemPropertyClazz, name);
	}

	private static boolean isDebuggable(Context context) {
		int appFlags = context.getApplicationInfo().flags;
		return (appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	private Bundle exchangeKeys(final Context context, final String authenticatorId, final Bundle params, final String otpAlgorithm, boolean returnEcdhDeviceKey) throws Exception {
		Bundle ret = new Bundle();
		KeyChainVerifier verifier = new KeyChainVerifier();
		// 1. Verify key chain
		PublicKey serverPublicKey = verifier.getPublicKey(params);
		// Enrolment cannot continue without a server key, so a missing key chain is a hard error
		// here rather than a null result.
		if (serverPublicKey == null) {
			throw new RuntimeException("No ECDH key supplied");
		}

		byte[] storedPeerKey = getStoredPeerKey();

		// When the server key matches the stored one, the existing secret and device key are kept
		// and only the OTP settings are refreshed, so repeating enrolment leaves the OTP secret
		// unchanged.
		if (storedPeerKey != null && Arrays.equals(storedPeerKey, serverPublicKey.getEncoded())) {
			saveConfig(context, authenticatorId, params);
			// Transaction calls pass false, so this branch returns an empty bundle to them.
			if (returnEcdhDeviceKey) {
				ret.putString("otp.ecdhPubKey", config.a);
				ret.putString("otp.ecdhPubKeyFormat", config.b);
			}

			return ret;
		}
		else {
			// 2. Generate device key
			// Create an ECDH key pair
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("EC");
			// OOTPSha256 selects secp256r1; a new device key pair is generated whenever the server
			// key differs.
			kpg.initialize(new ECGenParameterSpec(OtpAlgorithms.getCurveName(otpAlgorithm)));

			KeyPair keyPair = kpg.generateKeyPair();

			// 3. Generate shared secret
			KeyAgreement keyAgreement = KeyAgreement.getInstance("ECDH");

			// 3.1 Initialise with my private key
			keyAgreement.init(keyPair.getPrivate());

			// 3.3 Generate shared secret
			keyAgreement.doPhase(serverPublicKey, true);

			// The raw ECDH output becomes the stored OTP secret and later the HMAC key.
			byte[] secret = keyAgreement.generateSecret();

			// 5. Build config bundle
			config = buildConfig(context, authenticatorId, secret, keyPair.getPublic(), serverPublicKey, params);

			// Format and add public key to return bundle.
			ret.putString("otp.ecdhPubKey", config.a);
			// Both branches return the same two keys, read from the record just written.
			ret.putString("otp.ecdhPubKeyFormat", config.b);

			return ret;
		}
	}

	private OOTPConfigData buildConfig(final Context context,
																		 final String authenticatorId,
																		 final byte[] secret,
																		 final PublicKey deviceKey,
																		 final PublicKey serverKey,
																		 final Bundle params) throws Exception {
		// This local record shadows the field; the caller assigns the returned value to the field.
		OOTPConfigData config = new OOTPConfigData();

		// Store the ECDH key (public portion).
		config.a = Base64.encodeToString(deviceKey.getEncoded(), Base64.NO_WRAP);

		// Store the public key format.
		config.b = "257";

		// Store the ECDH shared secret.
		config.c = Base64.encodeToString(secret, Base64.NO_WRAP);

		// Store the server ECDH key (public portion).
		config.d = Base64.encodeToString(serverKey.getEncoded(), Base64.NO_WRAP);

		// Store the OOTP algorithm.
		config.e = BundleUtils.getString(params, "ootpAlgorithm", "OOTPSha256");

		// Store the time-step
		config.f = BundleUtils.getInt(params, "ootpTimeStep", 30);

		// Store the OOTP length
		config.g = BundleUtils.getInt(params, "ootpLength", 8);

		// Store the ECDH key details in the storage.
		Storage storage = StorageUtils.getEnrolmentStorage(context, authenticatorId);
		// Written before returning, so a later loadConfig sees the new secret even if the caller
		// fails afterwards.
		storage.write("daon.otp.data", getGson().toJson(config));

		return config;
	}

	private OOTPConfigData loadConfig(final Context context, final String authenticatorId) throws Exception {
		Storage storage = StorageUtils.getEnrolmentStorage(context, authenticatorId);
		// A missing record gives null, which generateOtp tolerates but computeOtp does not.
		if (!storage.exists("daon.otp.data")) {
			return null;
		}
		String str = storage.read("daon.otp.data");
		return getGson().fromJson(str, OOTPConfigData.class);
	}
}
