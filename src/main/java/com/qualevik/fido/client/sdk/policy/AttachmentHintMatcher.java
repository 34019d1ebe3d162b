/*
 * Matches on attachment hint treated as bit flags: a null hint accepts all, otherwise at least one
 * bit must be shared.
 */
package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.MatchCriteria;

public class AttachmentHintMatcher implements PolicyMatcher {

	public void initialize(Bundle userData) {
	}

	public boolean matches(Authenticator authenticator,
			MatchCriteria criteria, Bundle userData) {
		if (criteria.attachmentHint == null) {
			return true;
		} else {
			long authAttachment = authenticator.getAttachmentHint();
			// For example, criteria 0x3 and authenticator 0x1 give 0x1, a match; criteria 0x2 and
			// authenticator 0x1 give 0, no match; criteria 0 never matches.
			long resultFromBitwiseAND = criteria.attachmentHint
					.longValue()
					& authAttachment;
			return (resultFromBitwiseAND != 0) ? true : false;
		}
	}

}
