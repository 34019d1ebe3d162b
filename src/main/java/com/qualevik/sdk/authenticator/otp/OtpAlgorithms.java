/*
 * Maps an OTP algorithm name to the JCA names it needs: the EC curve for key agreement, the HMAC
 * for OTP generation and the digest for transaction hashing. Only OOTPSha256 is known; any other
 * name throws NoSuchAlgorithmException, and a null name throws from the string switch.
 */
package com.qualevik.sdk.authenticator.otp;

import java.security.NoSuchAlgorithmException;

public class OtpAlgorithms {

	public static String getCurveName(final String otpAlgorithm) throws NoSuchAlgorithmException{

		switch (otpAlgorithm) {
			case "OOTPSha256":
				return "secp256r1";
			default:
				throw new NoSuchAlgorithmException("No such algorithm: " + otpAlgorithm);
		}
	}

	public static String getMacAlgorithm(final String otpAlgorithm) throws NoSuchAlgorithmException{

		switch (otpAlgorithm) {
			case "OOTPSha256":
				return "HmacSHA256";
			default:
				throw new NoSuchAlgorithmException("No such algorithm: " + otpAlgorithm);
		}
	}

	public static String getDigestAlgorithm(final String otpAlgorithm) throws NoSuchAlgorithmException{

		switch (otpAlgorithm) {
			case "OOTPSha256":
				return "SHA-256";
			default:
				throw new NoSuchAlgorithmException("No such algorithm: " + otpAlgorithm);
		}
	}
}
