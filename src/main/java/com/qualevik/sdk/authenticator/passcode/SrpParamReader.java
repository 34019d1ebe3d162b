/*
 * Static helpers for reading SRP parameters from a Bundle: getMandatoryParam returns a string
 * value or throws a RuntimeException naming the missing key, and getHashAlgorithm maps the codes
 * H1 and H2 to SHA-256 and SHA-512.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.os.Bundle;

import com.qualevik.sdk.authenticator.util.BundleUtils;

public class SrpParamReader {

	public static String getMandatoryParam(String key, Bundle params) {
		String result = BundleUtils.getString(params, key, null);
		if (result == null) {
			throw new RuntimeException("Missing mandatory SRP parameter, " + key + ".");
		}
		return result;
	}

	public static String getHashAlgorithm(String algorithm) {
        if (algorithm == null) {
        	return null;
        }
        if (algorithm.equals("H1")) {
        	return "SHA-256";
        } else if (algorithm.equals("H2")) {
        	return "SHA-512";
        } else {
        	return null;
        }
	}
}
