package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.MatchCriteria;

/**
 * Policy matcher class that filters authenticators by tc display property matching or absence of tc display property
 */

public class TcDisplayMatcher implements PolicyMatcher {

	/**
	 * Performs tc display filtering
	 * 
	 * @param authenticator	the authenticator for filtering
	 * @param matchCriteria	the match criteria
	 * @param extras	the extras data bundle
	 * @return true if the authenticator is accepted according to tc display, otherwise false.
	 */
	@Override
	public boolean matches(Authenticator authenticator, MatchCriteria matchCriteria, Bundle extras) {

		// A criterion with no tcDisplay value places no restriction, so every authenticator
		// passes.
		if (matchCriteria.tcDisplay == null) {
			return true;
		}

		// A zero criterion matches only an authenticator that also reports zero; the bitwise test
		// below could never match zero.
		if (matchCriteria.tcDisplay == 0 && authenticator.getTcDisplay() == 0) {
			return true;
		}

		// Any one shared flag bit is enough, e.g. authenticator 0x3 against criterion 0x2 gives
		// 0x2, a match.
		return (authenticator.getTcDisplay() & matchCriteria.tcDisplay) != 0;
	}

	/**
	 * Initialize the matcher with extras data bundle.
	 * @param extras	the extras data bundle.
	 */
	@Override
	public void initialize(Bundle extras) {

	}
}
