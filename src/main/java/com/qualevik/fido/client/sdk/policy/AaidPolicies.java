package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.qualevik.fido.client.sdk.model.Policy;

import java.util.ArrayList;
import java.util.List;

/**
 * Class providing functions to use AAIDs as policies
 */
public class AaidPolicies {

	/**
	 * Create a policy containing only accept rules for the specified AAIDs
	 * @param request	the authentication request
	 * @return the policy
	 */
	public static Policy createPolicyForAaids(ManagerRequest request) {
		Policy policy;

		// One single-AAID criterion per requested AAID; an empty AAID list yields an empty
		// accepted set.
		MatchCriteria[] accepted = new MatchCriteria[request.getAaids().length];

		for (int i = 0; i < accepted.length; i++) {
			accepted[i] = new MatchCriteria();
			accepted[i].aaid = new String[1];
			accepted[i].aaid[0] = request.getAaids()[i];
		}

		policy = new Policy();
		// All criteria go into a single accepted section, so an authenticator matching any one
		// requested AAID satisfies the policy.
		policy.accepted = new MatchCriteria[1][];
		policy.accepted[0] = accepted;

		return policy;
	}

	/**
	 * Inspect and filter the specified policy against the AAIDs specified in an AuthRequest.
	 * @param policy	the policy
	 * @param request	the AuthRequest
	 * @param index	the index of the accepted policy section to filter
	 * @return the policy
	 */
	public static Policy filterPolicyByAaids(Policy policy, ManagerRequest request, int index) {
		// Only the section at index is filtered; an index outside policy.accepted throws.
		MatchCriteria[] accepted = policy.accepted[index];
		List<MatchCriteria> matchCriteriaList = new ArrayList<>();

		for (String aaid : request.getAaids()) {
			// Outer loop over request AAIDs keeps the result in request order, and a criterion
			// listing several requested AAIDs is added once per AAID it contains.
			for (MatchCriteria matchCriteria : accepted) {
				if (matchCriteria.aaid != null && matchCriteria.aaid.length > 0) {
					for (String policyAaid : matchCriteria.aaid) {
						if (policyAaid.equals(aaid)) {
							matchCriteriaList.add(matchCriteria);
							// Stops at the first equal AAID so one criterion is not added twice
							// for the same requested AAID.
							break;
						}
					}
				} else {
					// A criterion without AAIDs is replaced by a new one holding only the
					// requested AAID; its other fields are not carried over.
					MatchCriteria criteria = new MatchCriteria();
					criteria.aaid = new String[1];
					criteria.aaid[0] = aaid;
					matchCriteriaList.add(criteria);
				}
			}
		}

		// Result always has exactly one accepted section, whatever the input policy held.
		Policy newPolicy = new Policy();
		newPolicy.accepted = new MatchCriteria[1][];
		newPolicy.accepted[0] = matchCriteriaList.toArray(new MatchCriteria[matchCriteriaList.size()]);

		return newPolicy;
	}
}
