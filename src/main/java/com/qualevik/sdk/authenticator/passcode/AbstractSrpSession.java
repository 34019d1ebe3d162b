/*
 * Holds the state shared by an SRP-6a session: the user name, ephemeral values A and B, multiplier
 * k, scrambling parameter u, shared secret S, the SRP library's routines and crypto parameters,
 * and a start time for expiry. Subclasses fill these fields as the protocol advances and call
 * markStartTime when a session begins. isExpired then compares the clock with that start time. The
 * arithmetic is delegated to an SrpComputations object, a default one unless the caller supplies
 * its own.
 */
package com.qualevik.sdk.authenticator.passcode;

import com.nimbusds.srp6.ClientEvidenceRoutine;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.ServerEvidenceRoutine;
import com.nimbusds.srp6.URoutine;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.SecureRandom;

public abstract class AbstractSrpSession implements Serializable {

	private static final long serialVersionUID = 3813344182070859518L;

	/**
	 * One generator per session for ephemeral values; as a non-transient field, it is serialized
	 * along with the session.
	 */
	protected SecureRandom random = new SecureRandom();

	/**
	 * The user identifier.
	 */
	protected String username = null;

	/**
	 * The shared session key S.
	 */
	protected BigInteger sharedSecret = null;

	/**
	 * The client ephemeral value A.
	 */
	protected BigInteger clientValue = null;

	/**
	 * The server ephemeral value B.
	 */
	protected BigInteger serverValue = null;

	/**
	 * The SRP multiplier k.
	 */
	protected BigInteger multiplier = null;

	/**
	 * The common scrambling parameter u.
	 */
	protected BigInteger scramblingParam = null;

	/**
	 * The user evidence routine, {@code null} if none.
	 */
	protected ClientEvidenceRoutine clientEvidenceRoutine = null;

	/**
	 * The server evidence routine, {@code null} if none.
	 */
	protected ServerEvidenceRoutine serverEvidenceRoutine = null;

	/**
	 * The routine for computing the common scrambling parameter, {@code null}
	 * if not set.
	 */
	protected URoutine uRoutine = null;

	/**
	 * The SRP crypto parameters.
	 */
	protected SRP6CryptoParams cryptoParams;

	/**
	 * The timeout (seconds).
	 */
	protected final int timeoutSeconds;

	/**
	 * The session start time(milliseconds).
	 */
	protected long startTime;

	/**
	 * The computations object.
	 */
	protected final SrpComputations computations;

	/**
	 * Creates a new SRP-6a session object with the specified timeout and
	 * the specified SRP-6a computations object.
	 * <p/>
	 * <p>Use this constructor if you need to override the default SRP-6a
	 * hashed key, evidence or common scrambling parameter computations.
	 *
	 * @param timeoutSeconds The session timeout, seconds. Zero means
	 *                       never expires.
	 * @param computations   The computations object.
	 */
	public AbstractSrpSession(final int timeoutSeconds, final SrpComputations computations) {

		// Negative timeouts are rejected; zero is the only way to turn expiry off.
		if (timeoutSeconds < 0) {
			throw new IllegalArgumentException("The timeout must be zero (no timeout) or greater");
		}

		this.timeoutSeconds = timeoutSeconds;

		// May be any SrpComputations subclass; null is not checked here.
		this.computations = computations;
	}

	/**
	 * Creates a new SRP-6a session object with the specified timeout.
	 *
	 * @param timeoutSeconds The session timeout, seconds. Zero means
	 *                       never expires.
	 */
	public AbstractSrpSession(final int timeoutSeconds) {

		this(timeoutSeconds, new SrpComputations());
	}

	protected void markStartTime() {
		// isExpired depends on this call: until it runs, startTime is 0, so any positive timeout
		// already counts as expired.
		startTime = System.currentTimeMillis();
	}

	/**
	 * Returns {@code true} if the session has expired.
	 *
	 * @return {@code true} if the session has expired.
	 */
	public boolean isExpired() {

		if (timeoutSeconds == 0) {
			// do not expire
			return false;
		}

		// Example: with a 60-second timeout and a start at 1000 ms, the session is expired from
		// 61001 ms on; 61000 ms itself still counts as live.
		if (System.currentTimeMillis() > (startTime + (timeoutSeconds * 1000))) {
			return true;
		} else {
			return false;
		}
	}
}
