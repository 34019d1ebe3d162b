/*
 * Computes the SRP private key x as H(salt | H(userId ':' password)), giving the SRP library an
 * XRoutine that binds the user id into x.
 */
package com.qualevik.sdk.authenticator.passcode;

import com.nimbusds.srp6.BigIntegerUtils;
import com.nimbusds.srp6.XRoutine;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

public class SrpPasscodeHashRoutine implements XRoutine {

	@Override
	public BigInteger computeX(final MessageDigest digest,
			final byte[] salt,
			final byte[] userId,
			final byte[] password) {

		// One extra byte holds the separator; a 4-byte id and a 6-byte password give 11 bytes.
		byte[] combinedString = new byte[userId.length + password.length + 1];

		System.arraycopy(userId, 0, combinedString, 0, userId.length);
		// Separator ':'
		combinedString[userId.length] = 58;
		
		System.arraycopy(password, 0, combinedString, userId.length + 1, password.length);

		// digest() also resets the digest, so the salt fed below starts a fresh hash over salt and
		// then the inner hash.
		byte[] hashCombinedString = digest.digest(combinedString);

		// Clear combined string
		Arrays.fill(combinedString, (byte) 0);

		digest.update(salt);

		digest.update(hashCombinedString);

		return BigIntegerUtils.bigIntegerFromBytes(digest.digest());
	}
}
