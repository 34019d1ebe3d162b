package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.MatchCriteria;

/**
 * Policy matcher that filters authenticators by user verification property matching or absence of user verification property
 */
public class UserVerificationMatcher implements PolicyMatcher {

	/**
	 * Performs user verification property filtering
	 * 
	 * @param authenticator	the authenticator for filtering
	 * @param matchCriteria	the match criteria
	 * @param extras	the extras data bundle
	 * @return true if the authenticator is accepted according to user verification, otherwise false.
	 */
	@Override
	public boolean matches(Authenticator authenticator, MatchCriteria matchCriteria, Bundle extras) {

		boolean isMatch = true;

		// A criterion with no userVerification value accepts every authenticator.
		if (matchCriteria.userVerification == null) {
			return isMatch;
		}

		// Equal values always match, including ones carrying the 0x400 flag.
		if (authenticator.getUserVerification() != matchCriteria.userVerification) {

			// Values carrying the 0x400 flag only match exactly
			isMatch = (authenticator.getUserVerification() & 0x400L) == 0L
					&& (matchCriteria.userVerification & 0x400L) == 0L
					&& (authenticator.getUserVerification() & matchCriteria.userVerification) != 0L;
		}

		return isMatch;
	}

	/**
	 * Initialize the matcher with extras data bundle.
	 * @param extras	the extras data bundle.
	 */
	@Override
	public void initialize(Bundle extras) {
		// Do nothing.
	}

}
