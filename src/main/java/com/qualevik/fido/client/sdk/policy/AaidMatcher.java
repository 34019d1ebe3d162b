/*
 * Matches on AAID. A null aaid list accepts every authenticator; otherwise the authenticator's
 * AAID must equal a listed entry, ignoring case, so an empty list accepts none.
 */
package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.MatchCriteria;

public class AaidMatcher implements PolicyMatcher {

	@Override
	public void initialize(Bundle userData) {
	}

	@Override
	public boolean matches(Authenticator authenticator, MatchCriteria criteria, Bundle userData) {
		if (criteria.aaid==null) {
			return true;
		} else {
			for (String str : criteria.aaid) {
				if (authenticator.getAaid().equalsIgnoreCase(str)) {
					return true;
				}
			}
			return false;
		}
	}
}
