package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.MatchCriteria;

/**
 * Policy matcher that filters authenticators by vendor id property matching
 */
public class VendorIdMatcher implements PolicyMatcher {

	/**
	 * Performs filtering based on vendor id property matching
	 *
	 * @param authenticator	the authenticator for filtering
	 * @param matchCriteria	the match criteria
	 * @param extras	the extras data bundle
	 * @return true if the authenticator is accepted according to vendor id, otherwise false.
	 */
	@Override
	public boolean matches(Authenticator authenticator, MatchCriteria matchCriteria, Bundle extras) {

		// No vendor list means no restriction on vendor.
		if (matchCriteria.vendorID == null) {
			return true;
		}

		// An empty vendor list never matches, so the authenticator is rejected.
		for (String vendorID : matchCriteria.vendorID) {

			// Compares only the part of the AAID before '#', ignoring case, e.g. "ABCD#0001"
			// against "abcd" matches.
			if (stripAaidSuffix(authenticator.getAaid()).equalsIgnoreCase(vendorID)) {
				return true;
			}

		}

		return false;

	}

	/**
	 * Remove the "#" suffix
	 * @param vendorId	the AAID
	 * @return the string with the suffix removed
	 */
	private String stripAaidSuffix(String vendorId) {

		// With no '#' the whole AAID is returned; a null AAID throws here.
		String[] splitVendorId = vendorId.split("#");
		return splitVendorId[0];

	}

	/**
	 * Initialize the matcher with an extras data bundle
	 * @param extras	the extras data bundle
	 */
	@Override
	public void initialize(Bundle extras) {
	}
}
