/*
 * Matches on assertion scheme. A null assertionSchemes list accepts every authenticator; otherwise
 * the scheme must equal a listed entry exactly, case included, so an empty list rejects all.
 */
package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.MatchCriteria;

public class AssertionSchemeMatcher implements PolicyMatcher {

	@Override
	public void initialize(Bundle userData) {
	}

	@Override
	public boolean matches(Authenticator authenticator, MatchCriteria criteria, Bundle userData) {
		if (criteria.assertionSchemes==null) {
			return true;
		} else {
			for (String str : criteria.assertionSchemes) {
				if (authenticator.getAssertionScheme().equals(str)) {
					return true;
				}
			}
			return false;
		}
	}

}
