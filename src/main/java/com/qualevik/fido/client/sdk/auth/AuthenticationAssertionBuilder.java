/*
 * Builds UAFV1TLV authentication assertions in two steps: buildAuthenticationData returns the
 * signed-data block that the caller signs, and buildSignAssertion wraps that block and its
 * signature into a base64url assertion. Every element is written with TlvEncoder as a two-byte
 * tag, a two-byte length and the value bytes. Building the signed data also increments the
 * authenticator's signature counter and saves it in the SDK database. As a result, each call to
 * buildAuthenticationData consumes one counter value even if the result is never signed.
 */
package com.qualevik.fido.client.sdk.auth;

import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_AAID;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_ASSERTION_INFO;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_AUTHENTICATOR_NONCE;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_COUNTERS;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_FINAL_CHALLENGE_HASH;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_KEYID;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_SIGNATURE;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_TRANSACTION_CONTENT_HASH;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_UAFV1_AUTH_ASSERTION;
import static com.qualevik.fido.client.sdk.tlv.TlvTag.TAG_UAFV1_SIGNED_DATA;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.crypto.CryptoUtils;
import com.qualevik.fido.client.sdk.db.CounterRecord;
import com.qualevik.fido.client.sdk.db.CounterRepository;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.model.AuthenticatorSignAssertion;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.model.Transaction;
import com.qualevik.fido.client.sdk.tlv.TlvEncoder;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

import java.io.ByteArrayOutputStream;

/**
 * This class allows for the building of an assertion that supports the
 * UAFV1TLV assertion scheme.
 * 
 */
public class AuthenticationAssertionBuilder {

	public static byte[] buildAuthenticationData(AuthenticatorData authData, String finalChallenge,
			String keyId, Transaction transaction) throws Exception {

		ByteArrayOutputStream output = new ByteArrayOutputStream();

		// The outer block is the signed-data tag and its length, followed by the nested TLVs from
		// buildSignedData.
		output.write(TlvEncoder.encodeShort(TAG_UAFV1_SIGNED_DATA.value));

		byte[] signedData = buildSignedData(authData, finalChallenge, keyId, transaction);

		output.write(TlvEncoder.encodeShort(signedData.length));
		output.write(signedData);

		return output.toByteArray();
	}

	private static byte[] buildSignedData(AuthenticatorData authData, String finalChallenge,
			String keyId, Transaction transaction) throws Exception {

		ByteArrayOutputStream output = new ByteArrayOutputStream();

        // Nested fields are written in a fixed order: AAID, assertion info, nonce, final challenge
        // hash, transaction content hash, key ID, counters, then any extension bytes.
        output.write(TlvEncoder.encodeShort(TAG_AAID.value));

        // String.getBytes() here uses the platform default charset.
        byte[] encodedAaid = authData.getAuthenticator().getAaid().getBytes();
        output.write(TlvEncoder.encodeShort(encodedAaid.length));
        output.write(encodedAaid);

		output.write(TlvEncoder.encodeShort(TAG_ASSERTION_INFO.value));

		byte[] assertionInfo = buildAssertionInfo(authData, transaction);		

		output.write(TlvEncoder.encodeShort(assertionInfo.length));
		output.write(assertionInfo);

		output.write(TlvEncoder.encodeShort(TAG_AUTHENTICATOR_NONCE.value));

		byte[] nonce = generateNonce();

		output.write(TlvEncoder.encodeShort(nonce.length));
		output.write(nonce);

        output.write(TlvEncoder.encodeShort(TAG_FINAL_CHALLENGE_HASH.value));

        byte[] finalChallengeHash = hashFinalChallenge(authData, finalChallenge);

        output.write(TlvEncoder.encodeShort(finalChallengeHash.length));
        output.write(finalChallengeHash);

        // The transaction hash TLV is always written; with no transaction it carries length 0 and
        // no value bytes.
        output.write(TlvEncoder.encodeShort(TAG_TRANSACTION_CONTENT_HASH.value));

        byte[] transContentHash = hashTransactionContent(authData, transaction);

        output.write(TlvEncoder.encodeShort(transContentHash.length));
        output.write(transContentHash);

		output.write(TlvEncoder.encodeShort(TAG_KEYID.value));

		// The key ID string is written as its bytes as given, without base64url decoding.
		byte[] encodedKeyId = keyId.getBytes();

		output.write(TlvEncoder.encodeShort(encodedKeyId.length));
		output.write(encodedKeyId);

		output.write(TlvEncoder.encodeShort(TAG_COUNTERS.value));

		byte[] counters = nextCounter(authData);

		output.write(TlvEncoder.encodeShort(counters.length));
		output.write(counters);

		// Extension bytes are appended as returned, with no tag or length added here; null adds
		// nothing.
		byte[] encodedExtensions = ExtensionDispatcher.getHandler().toBytes(authData.getAuthenticator());
		
		if (encodedExtensions != null) {
			output.write(encodedExtensions);
		}

		return output.toByteArray();
	}

	private static byte[] buildAssertionInfo(AuthenticatorData authData, Transaction transaction) {
		// Five bytes: 0-1 hold the authenticator version code, byte 2 the assertion type (1
		// without a transaction, 2 with one), and 3-4 the authentication algorithm, each short
		// laid out as TlvEncoder.encodeShort writes it.
		byte[] assertionInfo = new byte[5];

		// UAFV
		System.arraycopy(TlvEncoder.encodeShort(authData.getAuthenticatorInstance().getVersionCode()), 0, assertionInfo, 0, 2);

		// Assertion Type
		assertionInfo[2] = (transaction == null) ? (byte) 1 : (byte) 2;

		// Auth Algorithm
		System.arraycopy(TlvEncoder.encodeShort(authData.getAuthenticator().getAuthenticationAlgorithm()), 0,
				assertionInfo, 3, 2);

		return assertionInfo;
	}

	private static byte[] generateNonce() throws Exception {
		// Each assertion gets eight fresh random bytes.
		return CryptoUtils.randomBytes(8);
	}

	private static byte[] hashFinalChallenge(AuthenticatorData authData, String finalChallenge) throws Exception {
        // The final challenge string's bytes are hashed through CryptoUtils.sha256 together with
        // the authenticator's algorithm code.
        return CryptoUtils.sha256(
                authData.getAuthenticator().getAuthenticationAlgorithm(),
                finalChallenge.getBytes());
	}

	private static byte[] nextCounter(AuthenticatorData authData) {

		byte[] asc = new byte[4];
		
		CounterRepository repository = SdkContext.getInstance().getDatabase();

		// A counter record for the AAID must already exist; without one a RuntimeException aborts
		// the build.
		CounterRecord record = repository.findByAaid(authData.getAuthenticator().getAaid());

		if (record == null) {
			throw new RuntimeException("No counters entry for authenticator with AAID: " + 
		        authData.getAuthenticator().getAaid() + " was found in the DB.");
		}

		// Example: a stored counter of 41 puts 42 into the four bytes and saves 42 back before
		// returning.
		int count = record.getSignatureCounter() + 1;

		System.arraycopy(TlvEncoder.encodeInt(count), 0, asc, 0, 4);

		record.setSignatureCounter(count);
		repository.update(record);

		return asc;
	}

	public static AuthenticatorSignAssertion buildSignAssertion(byte[] signedData, byte[] signature, 
			Extension[] extensions) {
		
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		
		try {
			
			// The assertion is the auth-assertion tag and length wrapping the signed data,
			// followed by a signature TLV.
			output.write(TlvEncoder.encodeShort(TAG_UAFV1_AUTH_ASSERTION.value));
			
			byte[] authAssertion = appendSignature(signedData, signature);
			
			output.write(TlvEncoder.encodeShort(authAssertion.length));
			output.write(authAssertion);
			
		} catch (Exception e) { }

    	AuthenticatorSignAssertion assertion = new AuthenticatorSignAssertion();

		assertion.assertion = UafMessageUtils.encodeBase64URLSafeString(output.toByteArray());
		assertion.assertionScheme = "UAFV1TLV";

		assertion.exts = extensions;

		return assertion;
	}
	
    private static byte[] hashTransactionContent(AuthenticatorData authData, Transaction transaction) throws Exception {

		if (transaction == null) {
			return new byte[0];
		}

		// Transaction content is base64url-decoded before hashing, so the hash covers the raw
		// content bytes.
		byte[] transCon = UafMessageUtils.decodeBase64URL(transaction.content);
		
		return CryptoUtils.sha256(
                authData.getAuthenticator().getAuthenticationAlgorithm(),
                transCon);
    }

	private static byte[] appendSignature(byte[] signedData, byte[] signature) throws Exception {

		ByteArrayOutputStream output = new ByteArrayOutputStream();

		// signedData is copied unchanged, so it must be the complete block from
		// buildAuthenticationData, tag and length included.
		output.write(signedData);

		output.write(TlvEncoder.encodeShort(TAG_SIGNATURE.value));

		output.write(TlvEncoder.encodeShort(signature.length));
		output.write(signature);

		return output.toByteArray();
	}
}
