/*
 * Runs the three client steps in strict order, each checking that the previous one ran: step1
 * stores a copy of the password, step2 consumes and wipes it while deriving the shared secret and
 * client evidence, and step3 compares the server's evidence with one recomputed from stored
 * session values. Session state such as username, crypto parameters, A, B, u, k and S lives in
 * inherited fields.
 */
package com.qualevik.sdk.authenticator.passcode;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.SRP6ClientCredentials;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6Exception;
import com.nimbusds.srp6.XRoutine;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Client side of an SRP-6a exchange whose password is given as bytes (so it can be wiped):
 * step1 takes the identity, step2 the server's salt and public value B and gives A and the
 * client evidence M1, step3 checks the server evidence M2 = H(A, M1, S).
 */
public class SrpClientSession extends AbstractSrpSession {

	private static final long serialVersionUID = 1L;

	private XRoutine xRoutine;
	private byte[] password;
	private BigInteger clientEvidence;

	public SrpClientSession() {
		super(0);
	}

	public void setXRoutine(final XRoutine xRoutine) {
		this.xRoutine = xRoutine;
	}

	public void step1(final String username, final byte[] password) {
		if (username == null || username.isEmpty()) {
			throw new IllegalArgumentException("The user identity must not be null or empty");
		}
		if (password == null) {
			throw new IllegalArgumentException("The user password must not be null");
		}
		this.username = username;
		// The caller's array is cloned, so wiping the copy in step2 leaves the caller's buffer
		// untouched; clearing that buffer stays with the caller.
		this.password = password.clone();
		markStartTime();
	}

	public SRP6ClientCredentials step2(final SRP6CryptoParams config, final BigInteger s, final BigInteger B) throws SRP6Exception {
		if (password == null) {
			throw new IllegalStateException("step1 must be called before step2");
		}
		cryptoParams = config;
		final MessageDigest digest = config.getMessageDigestInstance();
		// B must not be a multiple of N, so B mod N is nonzero; otherwise the exchange is rejected
		// before any secret is derived.
		if (!computations.isNotMultipleOf(config.N, B)) {
			throw new SRP6Exception("Bad server public value 'B'", SRP6Exception.CauseType.BAD_PUBLIC_VALUE);
		}
		serverValue = B;
		try {
			byte[] salt = BigIntegerUtils.bigIntegerToBytes(s);
			BigInteger x;
			// With an x routine set, x is computed from salt, UTF-8 username and password;
			// otherwise the default hash of salt and password is used and the username does not
			// enter x.
			if (xRoutine != null) {
				x = xRoutine.computeX(digest, salt, username.getBytes(StandardCharsets.UTF_8), password);
			} else {
				x = computations.computeHashedX(digest, salt, password);
			}
			// The digest is reset between uses so each hash starts fresh on the same instance.
			digest.reset();
			BigInteger a = computations.generateRandomValue(config.N, random);
			clientValue = computations.powMod(config.N, config.g, a);
			multiplier = computations.computeMultiplier(digest, config.N, config.g);
			digest.reset();
			scramblingParam = computations.computeU(digest, config.N, clientValue, B);
			digest.reset();
			sharedSecret = computations.computeSharedSecret(config.N, config.g, multiplier, x, scramblingParam, a, B);
			// Client evidence M1 here is the hash of A, B and S.
			clientEvidence = computations.hashTriple(digest, clientValue, B, sharedSecret);
			return new SRP6ClientCredentials(clientValue, clientEvidence);
		} finally {
			// Wiping in finally clears the password even when a computation throws, and the null
			// makes a second step2 fail its step1 check.
			Arrays.fill(password, (byte) 0);
			password = null;
		}
	}

	public void step3(final BigInteger M2) throws SRP6Exception {
		if (clientEvidence == null) {
			throw new IllegalStateException("step2 must be called before step3");
		}
		// Expiry is checked before the evidence comparison, so a late answer fails as a timeout
		// rather than as bad credentials.
		if (isExpired()) {
			throw new SRP6Exception("Session timeout", SRP6Exception.CauseType.TIMEOUT);
		}
		BigInteger expected = computations.hashTriple(cryptoParams.getMessageDigestInstance(), clientValue, clientEvidence, sharedSecret);
		if (M2 == null || !expected.equals(M2)) {
			throw new SRP6Exception("Bad server credentials", SRP6Exception.CauseType.BAD_CREDENTIALS);
		}
	}
}
