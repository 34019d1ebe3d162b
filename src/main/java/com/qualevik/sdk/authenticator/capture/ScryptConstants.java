package com.qualevik.sdk.authenticator.capture;

/**
 * Parameters for the scrypt hash. Changing any of them changes every derived hash, so values
 * stored under the old settings would no longer match.
 */
public interface ScryptConstants {

	public static final int N = 64; //The CPU/memory cost parameter
	public static final int hashLength = 32; //The byte length of the resulting hash
	public static final int p = 1; //The parallelization parameter
	public static final int r = 4; //The block size parameter
	public static final int saltLength = 64; //The byte length of the salt
}
