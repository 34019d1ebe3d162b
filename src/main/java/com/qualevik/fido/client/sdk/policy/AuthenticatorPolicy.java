/*
 * Holds the result of PolicyConfig.resolveAuthenticators as two parallel arrays: set i came from
 * accepted entry acceptedIndexes[i], so both arrays must keep the same length and order. An
 * accepted entry with one criterion can produce many sets, one per matching authenticator. Callers
 * read the sets, flatten them to distinct authenticators, or map a chosen set back to its policy
 * entry. PolicyConfig.applyPolicy narrows it through keep, which builds a new instance instead of
 * changing this one.
 */
package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.model.Authenticator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The outcome of matching a UAF policy against the authenticators on the device: the sets of
 * authenticators that each satisfy one accepted entry of the policy, in the policy's order.
 */
public class AuthenticatorPolicy {

    /**
     * Nothing is copied: the constructor and every getter share the same array with callers.
     */
    private final Authenticator[][] authenticatorSets;
    /** For each set, the index of the policy's accepted entry it satisfies. */
    private final int[] acceptedIndexes;

    public AuthenticatorPolicy(Authenticator[][] authenticatorSets, int[] acceptedIndexes) {
        this.authenticatorSets = authenticatorSets;
        this.acceptedIndexes = acceptedIndexes;
    }

    public Authenticator[][] getAuthenticatorSets() {
        return authenticatorSets;
    }

    public Authenticator[][] getFilteredSets() {
        return authenticatorSets;
    }

    public Authenticator[][] getSets() {
        return authenticatorSets;
    }

    public Authenticator[][] getPolicySets() {
        return authenticatorSets;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for a set number outside 0 to length-1.
     */
    int getAcceptedIndex(int set) {
        return acceptedIndexes[set];
    }

    /** Every authenticator of every set, each AAID once, in order of first appearance. */
    public Authenticator[] getAuthenticators() {
        // LinkedHashMap keeps first-seen order. With sets {A}, {B} and {A, C} the result is A, B,
        // C, and the later A is skipped even if it is a different object with the same AAID.
        Map<String, Authenticator> authenticators = new LinkedHashMap<>();
        for (Authenticator[] set : authenticatorSets) {
            for (Authenticator authenticator : set) {
                if (!authenticators.containsKey(authenticator.getAaid())) {
                    authenticators.put(authenticator.getAaid(), authenticator);
                }
            }
        }
        return authenticators.values().toArray(new Authenticator[0]);
    }

    /**
     * The index of the policy's accepted entry that the given set (same AAIDs in the same order)
     * came from; -1 when the set is not one of this policy's.
     */
    public int resolvePolicySet(Authenticator[] group) {
        for (int i = 0; i < authenticatorSets.length; i++) {
            // Compares AAIDs position by position, so a group [B, A] does not resolve to the set
            // [A, B]. When two sets have the same AAIDs, the first one's index wins.
            if (Arrays.equals(aaids(authenticatorSets[i]), aaids(group))) {
                return acceptedIndexes[i];
            }
        }
        return -1;
    }

    private static String[] aaids(Authenticator[] set) {
        String[] aaids = new String[set.length];
        for (int i = 0; i < set.length; i++) {
            aaids[i] = set[i].getAaid();
        }
        return aaids;
    }

    /** A policy holding only the sets the keep list marks. */
    AuthenticatorPolicy keep(boolean[] keep) {
        // keep needs an entry for every set. Kept sets keep their relative order and take their
        // indexes along: keep {true, false, true} on indexes {0, 0, 1} gives {0, 1}.
        List<Authenticator[]> sets = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < authenticatorSets.length; i++) {
            if (keep[i]) {
                sets.add(authenticatorSets[i]);
                indexes.add(acceptedIndexes[i]);
            }
        }
        int[] kept = new int[indexes.size()];
        for (int i = 0; i < kept.length; i++) {
            kept[i] = indexes.get(i);
        }
        return new AuthenticatorPolicy(sets.toArray(new Authenticator[0][]), kept);
    }
}
