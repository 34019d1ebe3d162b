/*
 * Turns a passcode held as a char array, plus SRP parameters from a Bundle, into a zlib-compressed
 * JSON payload, and later checks the server's SRP reply. getPasscodeData picks one of two paths.
 * The verifier path reads the shared parameters and returns only v. The credentials path also
 * reads the server public value B, runs steps one and two of an SRP client session and returns M1
 * and A. Both paths parse through populateParams and SrpParamReader, then encode through
 * buildPasscodeJson, toBase64 and compress, and the stored session lets validateServerResponse
 * check M2 on the same instance afterwards.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.qualevik.sdk.ados.authenticator.model.SRPPasscodeData;
import com.qualevik.sdk.authenticator.util.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6ClientCredentials;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6Exception;
import com.nimbusds.srp6.SRP6VerifierGenerator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.zip.Deflater;

/**
 * Generate SRP verifier or credentials passcode data with passcode represented as a char array.
 */
public class CharArraySrpPasscodeGenerator implements PasscodeServerDataGenerator {

	/**
	 * Set by each credentials call and read by validateServerResponse; it stays null until the
	 * first credentials call, and the verifier path leaves it untouched.
	 */
	private SrpClientSession session;
	/**
	 * Built lazily by getGson and reused after that.
	 */
	private Gson gson;

	@Override
	public byte[] getPasscodeData(char[] passcode, Bundle verifierParams, boolean deviceAuthentication) {
		// A true flag yields the verifier payload; false yields client credentials and starts a
		// new session.
		if (deviceAuthentication) {
			return createVerifierData(passcode, verifierParams);
		} else {
			return createClientCredentials(passcode, verifierParams);
		}
	}

	@Override
	public boolean validateServerResponse(Bundle verifierParams, Bundle serverResponse) {
		// With no stored session there is nothing to check, so the method returns true, for
		// example after verifier-only calls.
		if (session != null) {
			BigInteger m2 = null;
			// A null response leaves m2 null and still passes it to step3, while a response
			// lacking the M2 key fails at once.
			if (serverResponse != null) {
				String m2b64 = serverResponse.getString("M2", null);
				if (m2b64 == null) {
					Log.e("DAON", "M2 mutual authentication value missing");
					return false;
				}
				// M2 arrives as Base64 and is turned into a BigInteger from its decoded bytes
				// before the session compares it.
				m2 = BigIntegerUtils.bigIntegerFromBytes(Base64.decode(m2b64, Base64.DEFAULT));
			}
			try {
				session.step3(m2);
			} catch (SRP6Exception ex) {
				// Both causes return false; the branch only chooses the log message.
				if (ex.getCauseType() == SRP6Exception.CauseType.BAD_CREDENTIALS) {
					Log.e("DAON", "Bad credentials on validating M2", ex);
					return false;
				} else {
					Log.e("DAON", "Unexpected SRP6 Exception on validating M2", ex);
					return false;
				}
			}
		}
		return true;
	}

	private byte[] createVerifierData(char[] passcode, Bundle params) {
		SrpParams srpParams = readVerifierParams(params);
		SRP6CryptoParams config = new SRP6CryptoParams(srpParams.modulus, srpParams.generator, srpParams.hashAlgorithm);
		SRP6VerifierGenerator generator = new SRP6VerifierGenerator(config);
		// x is computed by SrpPasscodeHashRoutine instead of the generator's default, and
		// createClientCredentials sets the same routine on its session, so both paths derive x the
		// same way.
		generator.setXRoutine(new SrpPasscodeHashRoutine());

		byte[] usernameData = null;
		if (srpParams.username != null) {
			usernameData = srpParams.username.getBytes(Charset.forName("UTF-8"));
		}
		byte[] saltData = BigIntegerUtils.bigIntegerToBytes(srpParams.salt);
		// The passcode chars become UTF-8 bytes for the byte-array overload, and that copy is
		// zeroed as soon as the verifier is computed.
		byte[] passcodeData = Strings.encodeUtf8(passcode);
		BigInteger verifier = generator.generateVerifier(saltData, usernameData, passcodeData);
		Arrays.fill(passcodeData, (byte) 0);

		Log.d("DAON", "XRoutine: s,I: " + BigIntegerUtils.toHex(srpParams.salt) + ", " + new String(srpParams.username));

		// Only v is set here; m1 and a stay null.
		return buildPasscodeJson(verifier, null, null);
	}

	private SrpParams readVerifierParams(Bundle params) {
		SrpParams result = new SrpParams();

		populateParams(result, params);

		return result;
	}

	private byte[] createClientCredentials(char[] passcode, Bundle params) {
		SrpParams srpParams = readCredentialParams(params);
		SRP6CryptoParams config = new SRP6CryptoParams(srpParams.modulus, srpParams.generator, srpParams.hashAlgorithm);

		// A fresh session on each call replaces any earlier one, so an M2 reply is checked against
		// the latest credentials call only.
		session = new SrpClientSession();
		session.setXRoutine(new SrpPasscodeHashRoutine());

		byte[] passcodeData = null;
		SRP6ClientCredentials creds;
        try {
            // Encoding sits inside the try so finally still zeroes the bytes if step1 or step2
            // throws; if encoding itself throws, passcodeData is still null, hence the null check.
            passcodeData = Strings.encodeUtf8(passcode);
			session.step1(srpParams.username, passcodeData);
			creds = session.step2(config, srpParams.salt, srpParams.serverPublic);
		} catch (SRP6Exception ex) {
			// SRP failures reach the caller of getPasscodeData as unchecked exceptions.
			throw new RuntimeException("Failed to create client SRP credentials.", ex);
		} finally {
			if (passcodeData != null) {
				Arrays.fill(passcodeData, (byte) 0);
			}
		}

		return buildPasscodeJson(null, creds.M1, creds.A);
	}

	private byte[] buildPasscodeJson(BigInteger v, BigInteger m1, BigInteger a) {
		SRPPasscodeData data = new SRPPasscodeData();

		// toBase64 maps null to null and Gson drops null fields by default, so a verifier payload
		// carries only v and a credentials payload only m1 and a.
		data.v = toBase64(v);
		data.m1 = toBase64(m1);
		data.a = toBase64(a);

		// HTML escaping is off so Base64 '=' padding is written literally rather than as a unicode
		// escape.
		String json = getGson().toJson(data);
		return compress(json.getBytes());
	}

	private String toBase64(BigInteger n) {
		if (n == null) {
			return null;
		}

		return Base64.encodeToString(BigIntegerUtils.bigIntegerToBytes(n), Base64.NO_WRAP);
	}

	private byte[] compress(byte[] source) {
		// The default Deflater writes zlib-wrapped output.
		Deflater compressor = new Deflater();
		compressor.setInput(source);
		ByteArrayOutputStream baos = new ByteArrayOutputStream(source.length);

		// Calling finish() before the loop marks the input complete so finished() eventually
		// becomes true; each pass drains up to 1024 bytes, so 2500 compressed bytes take three
		// passes of 1024, 1024 and 452.
		compressor.finish();
		final byte[] bytesBuffer = new byte[1024];
		while (!compressor.finished()) {
			int count = compressor.deflate(bytesBuffer);
			baos.write(bytesBuffer, 0, count);
		}
		try {
			baos.close();
		} catch (IOException ex) {
			throw new RuntimeException("Failed to close compression output stream", ex);
		}

		return baos.toByteArray();
	}

	private SrpParams readCredentialParams(Bundle params) {
		SrpParams result = new SrpParams();

		populateParams(result, params);

		// B is read only on the credentials path, so a verifier request does not need it.
		byte[] nBytes = Base64.decode(SrpParamReader.getMandatoryParam("B", params), Base64.DEFAULT);
		result.serverPublic = BigIntegerUtils.bigIntegerFromBytes(nBytes);

		return result;
	}

	private void populateParams(SrpParams srpParams, Bundle params) {
		srpParams.username = SrpParamReader.getMandatoryParam("I", params);
        // H holds a code: H1 maps to SHA-256, H2 to SHA-512 and any other code to null.
        srpParams.hashAlgorithm = SrpParamReader.getHashAlgorithm(SrpParamReader.getMandatoryParam("H", params));
        // g is decimal text, for example "2", while s and N below are Base64-encoded bytes.
        srpParams.generator = new BigInteger(SrpParamReader.getMandatoryParam("g", params));

        byte[] bytes = Base64.decode(SrpParamReader.getMandatoryParam("s", params), Base64.DEFAULT);
        srpParams.salt = BigIntegerUtils.bigIntegerFromBytes(bytes);
        
        bytes = Base64.decode(SrpParamReader.getMandatoryParam("N", params), Base64.DEFAULT);
        srpParams.modulus = BigIntegerUtils.bigIntegerFromBytes(bytes);
	}

	private Gson getGson() {
		if (gson == null) {
			gson = new GsonBuilder().disableHtmlEscaping().create();
		}
		return gson;
	}

	private class SrpParams {
		public String username;
		public String hashAlgorithm;
		public BigInteger generator;
		public BigInteger salt;
		public BigInteger modulus;
		public BigInteger serverPublic;
	}
}
