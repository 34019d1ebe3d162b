/*
 * Turns a JSON key chain from the request bundle into the server's public key. It decodes a JSON
 * array of URL-safe Base64 certificates and parses the first one as X.509 to take its key. When
 * the SDK parameters carry a Base64 root certificate, it passes the whole chain and that root to a
 * certificate validator. The validator is created on the first getPublicKey call and reused
 * afterwards, so getPublicKey must run before verifyKeyChain. Without a configured root, the key
 * is returned unchecked and only a warning is logged.
 */
package com.qualevik.sdk.authenticator.otp;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.qualevik.sdk.authenticator.AuthenticatorSdk;
import com.qualevik.sdk.authenticator.util.BundleUtils;
import com.qualevik.sdk.crypto.cert.CertificateValidator;
import com.qualevik.sdk.crypto.cert.ICertificateValidator;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class KeyChainVerifier {

	private ICertificateValidator validator;

	/**
	 * The key is taken before validation but returned only if the validator does not throw; any
	 * exception it raises propagates to the caller.
	 */
	private PublicKey verifyKeyChain(final String keyChain) throws Exception {
		// Decode the key chain.
		byte[][] keyChainEncoded = decodeKeyChain(keyChain);

		// Get the public key from the end-entity certificate.
		PublicKey key = extractPublicKey(keyChainEncoded);

		// Get the root certs.
		byte[][] rootCertsEncoded = getRootCertificates();

		// Verify the key chain.
		if (rootCertsEncoded != null) {
			validator.validateCertificateChain(keyChainEncoded, rootCertsEncoded, AuthenticatorSdk.getInstance().getParameters());
		} else {
			Log.w("DAON", "No OOTP root certificate supplied.");
		}

		return key;
	}

	/**
	 * A bundle with no ootpKeyChain entry gives null rather than an exception, so callers must
	 * treat null as "no key supplied".
	 */
	public PublicKey getPublicKey(Bundle params) throws Exception {
		if (validator == null) {
			CertificateValidator certificateValidator = new CertificateValidator();
			certificateValidator.setCertIdParamName("com.qualevik.sdk.otp.spkId");
			validator = certificateValidator;
		}

		String keyChain = BundleUtils.getString(params, "ootpKeyChain", null);
		return (keyChain != null) ? verifyKeyChain(keyChain) : null;
	}

	private PublicKey extractPublicKey(final byte[][] encodedKeyChain) throws Exception {

		X509Certificate certificate;
		// Index 0 is treated as the end-entity certificate; an empty JSON array fails here with an
		// index exception.
		InputStream is = new ByteArrayInputStream(encodedKeyChain[0]);
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		certificate = (X509Certificate) cf.generateCertificate(is);

		return certificate.getPublicKey();
	}

	private byte[][] decodeKeyChain(final String keyChain) {
		Gson gson = new Gson();
		String[] encodedCerts = gson.fromJson(keyChain, String[].class);
		byte[][] decodedBytes = new byte[encodedCerts.length][];

		int i = 0;
		for (String encodedCert : encodedCerts) {
			// Chain entries use URL-safe Base64, while the configured root certificate below uses
			// standard Base64.
			decodedBytes[i] = Base64.decode(encodedCert, Base64.URL_SAFE);
			i++;
		}

		return decodedBytes;
	}

	private byte[][] getRootCertificates() {
		byte[][] rootCertsEncoded = null;

		// Get root certs from auth sdk configuration
		String url = BundleUtils.getString(AuthenticatorSdk.getInstance().getParameters(), "com.qualevik.sdk.ootp.rootCert", null);
		if (url != null) {
			byte[] certBytes = Base64.decode(url, Base64.DEFAULT);
			rootCertsEncoded = new byte[][]{certBytes};
		}

		return rootCertsEncoded;
	}
}
