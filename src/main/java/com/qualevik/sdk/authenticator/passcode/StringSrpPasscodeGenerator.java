/*
 * Runs the same two-path SRP flow as the char-array generator, but takes the passcode as a String
 * and uses the library's SRP6ClientSession. getPasscodeBytes routes either to a verifier payload
 * holding v or to a client credentials payload holding A and M1, built after session steps one and
 * two. Each payload is serialized to JSON and zlib-compressed, with parameters read from the
 * Bundle through populateParams and SrpParamReader. The session from the credentials path is kept
 * so validateServerResponse can later run step three on the server's M2 using the same instance.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.qualevik.sdk.ados.authenticator.model.SRPPasscodeData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6ClientCredentials;
import com.nimbusds.srp6.SRP6ClientSession;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6Exception;
import com.nimbusds.srp6.SRP6VerifierGenerator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.zip.Deflater;

/**
 * Passcode generator producing SRP verifier or credentials data from a string passcode.
 */
public class StringSrpPasscodeGenerator implements SrpResponseHandler {

	/**
	 * Replaced on every credentials call; while it is null, validateServerResponse returns true
	 * without checking anything.
	 */
	private SRP6ClientSession session;
	private Gson gson;

	@Override
	public byte[] getPasscodeBytes(String passcodeString, Bundle verifierParams, boolean deviceAuthentication) {
		if (deviceAuthentication) {
			return createVerifierData(passcodeString, verifierParams);
		} else {
			return createClientCredentials(passcodeString, verifierParams);
		}
	}

	@Override
	public boolean validateServerResponse(Bundle verifierParams, Bundle serverResponse) {
		if (session != null) {
			BigInteger m2 = null;
			// A null response passes m2 to step3 as null, while a response lacking the M2 key
			// fails at once.
			if (serverResponse != null) {
				String m2b64 = serverResponse.getString("M2", null);
				if (m2b64 == null) {
					Log.e("DAON", "M2 mutual authentication value missing");
					return false;
				}
				m2 = BigIntegerUtils.bigIntegerFromBytes(Base64.decode(m2b64, Base64.DEFAULT));
			}
			try {
				session.step3(m2);
			} catch (SRP6Exception ex) {
				// Either cause returns false; only the log text differs.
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

	private byte[] createVerifierData(String passcode, Bundle params) {
		SrpParams srpParams = readVerifierParams(params);
		SRP6CryptoParams config = new SRP6CryptoParams(srpParams.modulus, srpParams.generator, srpParams.hashAlgorithm);
		SRP6VerifierGenerator generator = new SRP6VerifierGenerator(config);
		// This custom x routine matches the one set on the session in createClientCredentials, so
		// verifier and credentials derive x the same way.
		generator.setXRoutine(new SrpPasscodeHashRoutine());

		// This overload takes the salt as a BigInteger and the username and passcode as strings.
		BigInteger verifier = generator.generateVerifier(srpParams.salt, srpParams.username, passcode);

		return buildPasscodeJson(verifier, null, null);
	}

	private SrpParams readVerifierParams(Bundle params) {
		SrpParams result = new SrpParams();

		populateParams(result, params);

		return result;
	}

	private byte[] createClientCredentials(String passcode, Bundle params) {
		SrpParams srpParams = readCredentialParams(params);
		SRP6CryptoParams config = new SRP6CryptoParams(srpParams.modulus, srpParams.generator, srpParams.hashAlgorithm);

		session = new SRP6ClientSession();
		session.setXRoutine(new SrpPasscodeHashRoutine());
        // step1 throws no checked SRP6Exception, so only step2 sits in the try, and its failure is
        // rethrown unchecked.
        session.step1(srpParams.username, passcode);

        SRP6ClientCredentials creds;
		try {
			creds = session.step2(config, srpParams.salt, srpParams.serverPublic);
		} catch (SRP6Exception ex) {
			throw new RuntimeException("Failed to create client SRP credentials.", ex);
		}

		return buildPasscodeJson(null, creds.M1, creds.A);
	}

	private byte[] buildPasscodeJson(BigInteger v, BigInteger m1, BigInteger a) {
		SRPPasscodeData data = new SRPPasscodeData();

		// Null values stay null and Gson drops them by default, so the JSON holds either v alone
		// or m1 and a.
		data.v = toBase64(v);
		data.m1 = toBase64(m1);
		data.a = toBase64(a);

		// HTML escaping is off so Base64 '=' padding stays literal.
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
		Deflater compressor = new Deflater();
		compressor.setInput(source);
		ByteArrayOutputStream baos = new ByteArrayOutputStream(source.length);

		// finish() comes first so the loop can end once all output has been drained in chunks of
		// up to 1024 bytes.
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

		// B is read only for credentials; the verifier path never requires it.
		byte[] nBytes = Base64.decode(SrpParamReader.getMandatoryParam("B", params), Base64.DEFAULT);
		result.serverPublic = BigIntegerUtils.bigIntegerFromBytes(nBytes);

		return result;
	}

	private void populateParams(SrpParams srpParams, Bundle params) {
		srpParams.username = SrpParamReader.getMandatoryParam("I", params);
        srpParams.hashAlgorithm = SrpParamReader.getHashAlgorithm(SrpParamReader.getMandatoryParam("H", params));
        // g is parsed as decimal text, for example "2", whereas s and N are Base64.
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
