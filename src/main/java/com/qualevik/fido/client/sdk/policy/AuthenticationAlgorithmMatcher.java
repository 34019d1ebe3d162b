/*
 * Matches on the authenticator's single algorithm number. A null authenticationAlgorithms list
 * accepts every authenticator; otherwise the number must equal a listed Integer after unboxing,
 * and an empty list rejects all.
 */
package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.MatchCriteria;

public class AuthenticationAlgorithmMatcher implements PolicyMatcher {

	@Override
	public void initialize(Bundle userData) {
	}

	@Override
	public boolean matches(Authenticator authenticator, MatchCriteria criteria, Bundle userData) {
		if (criteria.authenticationAlgorithms==null) {
			return true;
		} else {
			for (Integer str : criteria.authenticationAlgorithms) {
				if (authenticator.getAuthenticationAlgorithm() == str.intValue()) {
					return true;
				}
			}
			return false;
		}
	}
}
