/*
 * Contract for the passcode capture screen; the passcode arrives as a String, unlike the character
 * array taken by the server data generator.
 */
package com.qualevik.sdk.authenticator.passcode;

import android.os.Bundle;

/**
 * Client side of the passcode protocol used by the passcode capture screen: the challenge sent
 * for a passcode (enrolment when enrol is true) and the check of the server's answer.
 */
public interface SrpPasscodeClient {
	byte[] computeChallenge(String passcode, Bundle params, boolean enrol);
	boolean validateServerResponse(Bundle params, Bundle serverResponse);
}
