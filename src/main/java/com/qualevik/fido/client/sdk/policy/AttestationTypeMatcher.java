/*
 * Matches on attestation types. A null list accepts all; otherwise one overlap is enough: any
 * requested value equal to any of the authenticator's short types, compared after widening to int.
 */
package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.MatchCriteria;

public class AttestationTypeMatcher implements PolicyMatcher {

	@Override
	public void initialize(Bundle userData) {
	}

	@Override
	public boolean matches(Authenticator authenticator, MatchCriteria criteria, Bundle userData) {
		if (criteria.attestationTypes==null) {
			return true;
		} else {
			for (Integer testValue : criteria.attestationTypes) {
				for (short matchValue : authenticator.getAttestationTypes()) {
					if (matchValue == testValue.intValue()) {
						return true;
					}					
				}
			}
			return false;
		}
	}
}
