/*
 * Supplies the SRP-6a arithmetic a session needs: multiplier k, scrambling parameter u, private
 * key x, random ephemeral values, modular powers, the shared secret S and evidence hashes. Each
 * hashing method takes the MessageDigest to use and ends with digest(), which resets it for the
 * next call. One digest can therefore be reused, but calls must not interleave. Values are
 * converted to bytes by BigIntegerUtils, and k and u pad their inputs to the byte length of N so
 * both sides hash identical byte strings.
 */
package com.qualevik.sdk.authenticator.passcode;

import com.nimbusds.srp6.BigIntegerUtils;

import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;

public class SrpComputations implements Serializable {
	
	/**
	 * Creates a new SRP computations object.
	 */
	public SrpComputations() {
		new SecureRandom();
	}
	
	/**
	 * Computes multiplier for the given params. k = H(N, PAD(g))
	 * 
	 * @param digest
	 *            Message digest.
	 * @param modulus
	 *            The modulus.
	 * @param generator
	 *            The generator.
	 * 
	 * @return The resulting value.
	 */
	public BigInteger computeMultiplier(final MessageDigest digest, final BigInteger modulus, final BigInteger generator) {
		// Pads both N and g to N's length; N already has that length, so only g gains leading
		// zeros.
		return hashPadded(digest, modulus, modulus, generator);
	}
	
	/**
	 * Hashes the three values unpadded, in the order n, g, value.
	 */
	protected BigInteger hashTripleValues(final MessageDigest digest, final BigInteger n, final BigInteger g, final BigInteger value) {
		digest.update(BigIntegerUtils.bigIntegerToBytes(n));
		digest.update(BigIntegerUtils.bigIntegerToBytes(g));
		digest.update(BigIntegerUtils.bigIntegerToBytes(value));
		
		return BigIntegerUtils.bigIntegerFromBytes(digest.digest());
	}

	/**
	 * Computes the common scrambling parameter. u = H(PAD(A), PAD(B)). The
	 * padding of {@code A} and {@code B} is performed to the length of N.
	 * 
	 * @param digest
	 *            Message digest.
	 * @param modulus
	 *            The modulus.
	 * @param clientValue
	 *            The ephemeral public value of the client 'A'.
	 * @param serverValue
	 *            The ephemeral public value of the server 'B'.
	 * 
	 * @return The scrambling value.
	 */
	public BigInteger computeU(final MessageDigest digest, final BigInteger modulus, final BigInteger clientValue, final BigInteger serverValue) {
		return hashPadded(digest, modulus, clientValue, serverValue);
	}
	
	/**
	 * Computes H(PAD(A), PAD(B)).
	 * 
	 * @param digest
	 *            Message digest.
	 * @param modulus
	 *            The modulus.
	 * @param A
	 *            The ephemeral public value of the client.
	 * @param B
	 *            The ephemeral public value of the server.
	 * 
	 * @return The resulting value.
	 */
	protected BigInteger hashPadded(final MessageDigest digest, final BigInteger modulus, final BigInteger A, final BigInteger B) {
		
		// Calculate byte[] representation for hash input
		int padCount = (modulus.bitLength() + 7) / 8;
		
		// padCount is N's length in whole bytes; for example, a 2048-bit N gives (2048+7)/8 = 256.
		byte[] array1 = toPaddedBytes(A, padCount);
		
		byte[] array2 = toPaddedBytes(B, padCount);
		
		// A is fed before B; the order is part of the result, so swapping the arguments gives a
		// different u.
		digest.update(array1);
		
		digest.update(array2);
		
		return BigIntegerUtils.bigIntegerFromBytes(digest.digest());
	}
	
	/**
	 * Computes the user's private key {@code x} from the user credentials:
	 * x = H(s, H(credentials))
	 * 
	 * @param digest
	 *            Message digest.
	 * @param s
	 *            Random salt for the password.
	 * @param credentials
	 *            The user credentials.
	 * 
	 * @return The resulting value.
	 */
	public BigInteger computeHashedX(final MessageDigest digest, final byte[] s, final byte[] credentials) {
		
		// The credentials are hashed first without the salt, and the salt is then fed ahead of
		// that inner hash: x = H(s | H(credentials)).
		byte[] H_pwd = digest.digest(credentials);
		
		digest.update(s);
		
		byte[] x = digest.digest(H_pwd);
		
		return BigIntegerUtils.bigIntegerFromBytes(x);
	}

	/**
	 * Computes a non-zero nonce below N.
	 * 
	 * @param N
	 *            The modulus.
	 * @param random
	 *            Random number generator.
	 * 
	 * @return The resulting value.
	 */
	public BigInteger generateRandomValue(final BigInteger N, final SecureRandom random) {
		
		// Draws at least 256 random bits even for small moduli, then reduces mod N; a 2048-bit N
		// draws 2048 bits.
		int len = Math.max(256, N.bitLength());
		
		BigInteger a = BigInteger.ZERO;
		
		// Retries while the value is zero, so the result always lies in 1..N-1.
		while (BigInteger.ZERO.equals(a)) {
			a = new BigInteger(len, random).mod(N);
		}
		
		return a;
	}

	/**
	 * Computes (base ** exp) % N.
	 * 
	 * @param N
	 *            The modulus.
	 * @param base
	 *            The base.
	 * @param exp
	 *            The exponent.
	 * 
	 * @return The resulting value.
	 */
	public BigInteger powMod(final BigInteger N, final BigInteger base, final BigInteger exp) {
		// The argument order differs from BigInteger.modPow: the modulus comes first here.
		return base.modPow(exp, N);
	}
	
	/**
	 * Checks if the check value is a multiple of N or not.<br>
	 *
	 * This method is used to check if A is a multiple of N.
	 * When A is multiple of N, SRP algorithm breaks.
	 *
	 * @return True:If check is not a multipleOf N. False: If check is a multiple of N.
	 */
	public boolean isNotMultipleOf(final BigInteger n, final BigInteger checkVar) {
		// Returns false for 0, N, 2N and so on; with N = 23, 46 gives false and 47 gives true.
		return !checkVar.mod(n).equals(BigInteger.ZERO);
	}
	
	/**
	 * Computes S = (B - ((k * g^x) % N)) ^ (a + u * x)
	 * 
	 * @param N
	 *            The modulus.
	 * @param g
	 *            The generator.
	 * @param k
	 *            The multiplier parameter.
	 * @param x
	 *            Private key for user A.
	 * @param u
	 *            The common scrambling parameter.
	 * @param a
	 *            The random ephemeral value for user A.
	 * @param B
	 *            The ephemeral public value of the server.
	 * 
	 * @return The resulting value.
	 */
	public BigInteger computeSharedSecret(final BigInteger N, final BigInteger g, final BigInteger k, final BigInteger x, final BigInteger u,
			final BigInteger a, final BigInteger B) {
		
		// (B - ((k * g^x) % N)) ^ (a + u * x) % N
		// (B - ((k * g^x) % N) % N) ^ (ux + a) % N
		
		// base = B - ((k * g^x) % N) % N
		// exp = (u * x) + a
		
		BigInteger base = B.subtract(g.modPow(x, N).multiply(k));
		
		// The exponent u*x + a is not reduced; modPow works with the large value directly.
		BigInteger exp = (u.multiply(x)).add(a);
		
		// k*g^x is not reduced mod N before the subtraction, so base may be negative, but it is
		// congruent and modPow still returns a value in 0..N-1.
		return base.modPow(exp, N);
	}
	
	/**
	 * H(A, B, S)
	 *
	 * @param digest
	 *            The message digest.
	 * @param A
	 *            The ephemeral value 'A'.
	 * @param B
	 *            The ephemeral value 'B'.
	 * @param S
	 *            The session key 'S'.
	 *
	 * @return The resulting value.
	 */
	public BigInteger hashTriple(final MessageDigest digest, final BigInteger A, final BigInteger B, final BigInteger S) {
		// Values are hashed unpadded, in the order A, B, S.
		digest.update(BigIntegerUtils.bigIntegerToBytes(A));
		digest.update(BigIntegerUtils.bigIntegerToBytes(B));
		digest.update(BigIntegerUtils.bigIntegerToBytes(S));
		return BigIntegerUtils.bigIntegerFromBytes(digest.digest());
	}
	
	protected byte[] toPaddedBytes(final BigInteger A, final int padding) {
		
		byte[] rawBytes = BigIntegerUtils.bigIntegerToBytes(A);
		
		byte[] paddedBytes;
		
		// Shorter values get leading zeros; a 255-byte value padded to 256 gains one zero byte at
		// index 0.
		if (rawBytes.length < padding) {
			
			paddedBytes = new byte[padding];
			
			System.arraycopy(rawBytes, 0, paddedBytes, padding - rawBytes.length, rawBytes.length);
			
		} else {
			
			// Values at or beyond the padding length are returned as they are, not truncated.
			paddedBytes = rawBytes;
		}
		
		return paddedBytes;
	}
}
