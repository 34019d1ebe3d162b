/*
 * resolveAuthenticators first initializes every matcher with the call's userData. It then drops
 * authenticators that meet a disallowed criterion or fail the filter, and builds sets for each
 * accepted entry in policy order. An entry with one criterion gives one set per matching
 * authenticator, and an entry with several gives at most one set, found by backtracking.
 * applyPolicy later narrows the result for authentication requests, while toRegistrations and
 * getMatchingSets mark authenticators as registered using the StateStore, which must be set before
 * any of these key lookups.
 */
package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.db.StateStore;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.qualevik.fido.client.sdk.model.Policy;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Matches UAF policies against the authenticators on the device. An authenticator meets a match
 * criterion when every matcher accepts it; one that meets a disallowed criterion is never offered.
 * Each accepted entry of the policy gives the sets of authenticators that meet all its criteria,
 * one authenticator per criterion.
 */
public class PolicyConfig implements PolicyResolver {

    /**
     * Every criterion check runs these in this order and stops at the first one that rejects.
     */
    private final PolicyMatcher[] matchers = {
            new AaidMatcher(),
            new VendorIdMatcher(),
            new UserVerificationMatcher(),
            new AttachmentHintMatcher(),
            new TcDisplayMatcher(),
            new AuthenticationAlgorithmMatcher(),
            new AssertionSchemeMatcher(),
            new AttestationTypeMatcher(),
            new HardwareOnlyMatcher()
    };

    /**
     * Must be set before any call that reads keys: keysOf, toRegistrations and getMatchingSets
     * dereference it without a null check and would throw NullPointerException.
     */
    private StateStore stateStore;

    /** The store of registered keys that key IDs and filters are checked against. */
    public void setStateStore(StateStore stateStore) {
        this.stateStore = stateStore;
    }

    @Override
    public AuthenticatorPolicy resolveAuthenticators(Authenticator[] availableAuthenticators, Policy policy, String appId,
                                                     IFidoSdk.AuthenticatorFilter filter, Bundle userData) throws UafProcessingException {
        // Runs before any matches call, so each matcher sees this call's userData during both the
        // disallowed check and set building.
        for (PolicyMatcher matcher : matchers) {
            matcher.initialize(userData);
        }
        // Candidates are filtered once here, so a disallowed or filtered-out authenticator can
        // appear in no set. A null array yields an empty policy.
        List<Authenticator> candidates = new ArrayList<>();
        if (availableAuthenticators != null) {
            for (Authenticator authenticator : availableAuthenticators) {
                if (!isDisallowed(authenticator, policy, appId, userData) && passesFilter(authenticator, appId, filter)) {
                    candidates.add(authenticator);
                }
            }
        }

        List<Authenticator[]> sets = new ArrayList<>();
        List<Integer> indexes = new ArrayList<>();
        // A null policy or null accepted array gives an empty result rather than an error. Skipped
        // null or empty entries still use up their index, so recorded indexes always point at
        // positions in policy.accepted.
        if (policy != null && policy.accepted != null) {
            for (int i = 0; i < policy.accepted.length; i++) {
                MatchCriteria[] criteria = policy.accepted[i];
                if (criteria == null || criteria.length == 0) {
                    continue;
                }
                if (criteria.length == 1) {
                    // One criterion: every authenticator that meets it is a choice of its own.
                    for (Authenticator authenticator : candidates) {
                        if (matches(authenticator, criteria[0], appId, userData)) {
                            sets.add(new Authenticator[]{authenticator});
                            indexes.add(i);
                        }
                    }
                } else {
                    // Example with criteria [X, Y] and candidates in order A (meets X and Y) and B
                    // (meets X only): placing A first leaves nothing for Y, so backtracking yields
                    // [B, A].
                    Authenticator[] set = matchAll(candidates, criteria, appId, userData);
                    if (set != null) {
                        sets.add(set);
                        indexes.add(i);
                    }
                }
            }
        }
        int[] acceptedIndexes = new int[indexes.size()];
        for (int i = 0; i < acceptedIndexes.length; i++) {
            acceptedIndexes[i] = indexes.get(i);
        }
        return new AuthenticatorPolicy(sets.toArray(new Authenticator[0][]), acceptedIndexes);
    }

    /**
     * For an authentication request only the sets whose embedded authenticators all hold a key of
     * the request's AppID remain; other messages keep every set.
     */
    @Override
    public AuthenticatorPolicy applyPolicy(AuthenticatorPolicy appliedPolicy, UafProtocolMessageBase msg) {
        // For any other message the same instance is returned, not a copy.
        if (!(msg instanceof AuthenticationRequest)) {
            return appliedPolicy;
        }
        String appId = msg.header.appID;
        // An empty or missing AppID falls back to the app's own facet ID from the SDK context, so
        // key lookups still have an AppID to use.
        if (appId == null || appId.length() == 0) {
            appId = UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
        }
        Authenticator[][] sets = appliedPolicy.getAuthenticatorSets();
        boolean[] keep = new boolean[sets.length];
        // Any embedded member without a key for the AppID clears keep, and non-embedded members
        // never do. For [E, N], where embedded E has no key, the set is dropped.
        for (int i = 0; i < sets.length; i++) {
            keep[i] = true;
            for (Authenticator authenticator : sets[i]) {
                if (isEmbedded(authenticator) && keysOf(authenticator.getAaid(), appId).length == 0) {
                    keep[i] = false;
                }
            }
        }
        return appliedPolicy.keep(keep);
    }

    @Override
    public AuthenticatorReg[] toRegistrations(Authenticator[] authenticators) {
        // registered means the store holds any key for that AAID, whatever its AppID or user.
        // findAll runs again for every authenticator, and a null result counts as no keys.
        AuthenticatorReg[] registrations = new AuthenticatorReg[authenticators.length];
        for (int i = 0; i < authenticators.length; i++) {
            boolean registered = false;
            KeyRecord[] records = stateStore.findAll();
            for (KeyRecord record : records == null ? new KeyRecord[0] : records) {
                // The |= keeps the flag true once any record matches. Calling equals on getAaid()
                // needs a non-null AAID on each authenticator.
                registered |= authenticators[i].getAaid().equals(record.getAaid());
            }
            registrations[i] = new AuthenticatorReg(authenticators[i], registered);
        }
        return registrations;
    }

    @Override
    public AuthenticatorReg[][] getMatchingSets(Authenticator[][] matchingSets, String username, String appid) {
        // The result has the same shape as matchingSets. An authenticator counts as registered
        // only with at least one key for this AAID, AppID and username, and a null lookup counts
        // as none.
        AuthenticatorReg[][] result = new AuthenticatorReg[matchingSets.length][];
        for (int i = 0; i < matchingSets.length; i++) {
            result[i] = new AuthenticatorReg[matchingSets[i].length];
            for (int j = 0; j < matchingSets[i].length; j++) {
                Authenticator authenticator = matchingSets[i][j];
                KeyRecord[] records = stateStore.findKeyRecords(authenticator.getAaid(), appid, username);
                result[i][j] = new AuthenticatorReg(authenticator, records != null && records.length > 0);
            }
        }
        return result;
    }

    /** One distinct authenticator per criterion, in criterion order, or null when one is unmet. */
    private Authenticator[] matchAll(List<Authenticator> candidates, MatchCriteria[] criteria, String appId, Bundle userData) {
        // used holds the authenticators already placed, so one authenticator never fills two
        // criteria. assign fills set in place.
        Authenticator[] set = new Authenticator[criteria.length];
        List<Authenticator> used = new ArrayList<>();
        return assign(candidates, criteria, 0, set, used, appId, userData) ? set : null;
    }

    /** Fills set from criterion c onward, trying each unused candidate in turn. */
    private boolean assign(List<Authenticator> candidates, MatchCriteria[] criteria, int c, Authenticator[] set,
                           List<Authenticator> used, String appId, Bundle userData) {
        // All criteria are placed. Success propagates up and set is left filled.
        if (c == criteria.length) {
            return true;
        }
        for (Authenticator authenticator : candidates) {
            // List.contains compares with equals, so two equal Authenticator objects count as the
            // same one.
            if (!used.contains(authenticator) && matches(authenticator, criteria[c], appId, userData)) {
                set[c] = authenticator;
                used.add(authenticator);
                if (assign(candidates, criteria, c + 1, set, used, appId, userData)) {
                    return true;
                }
                // Undoes this choice before the next candidate is tried, so a failed branch leaves
                // no trace. The worst case tries every arrangement, which grows fast with the
                // number of criteria.
                used.remove(authenticator);
                set[c] = null;
            }
        }
        return false;
    }

    private boolean matches(Authenticator authenticator, MatchCriteria criteria, String appId, Bundle userData) {
        for (PolicyMatcher matcher : matchers) {
            if (!matcher.matches(authenticator, criteria, userData)) {
                return false;
            }
        }
        // Key IDs name registrations: an embedded authenticator must hold one of them.
        if (criteria.keyIDs != null && criteria.keyIDs.length > 0 && isEmbedded(authenticator)) {
            // For an embedded authenticator, one stored key of this AAID and AppID whose key ID is
            // listed is enough.
            List<String> keyIds = Arrays.asList(criteria.keyIDs);
            // keysOf never returns null, so an authenticator with no stored keys simply fails
            // here.
            for (KeyRecord record : keysOf(authenticator.getAaid(), appId)) {
                if (keyIds.contains(record.getKeyId())) {
                    return true;
                }
            }
            return false;
        }
        // Reached when no key IDs are given or the authenticator is not embedded, so the matchers'
        // verdict stands.
        return true;
    }

    private boolean isDisallowed(Authenticator authenticator, Policy policy, String appId, Bundle userData) {
        // Without disallowed entries nothing is excluded. Null entries in the list are skipped
        // below.
        if (policy == null || policy.disallowed == null) {
            return false;
        }
        for (MatchCriteria criteria : policy.disallowed) {
            // Uses the same matches as accepted criteria, so keyIDs in a disallowed entry exclude
            // only embedded authenticators that hold one of those keys.
            if (criteria != null && matches(authenticator, criteria, appId, userData)) {
                return true;
            }
        }
        return false;
    }

    /** The filters drop embedded authenticators that hold no key of the AppID. */
    private boolean passesFilter(Authenticator authenticator, String appId, IFidoSdk.AuthenticatorFilter filter) {
        // A null filter acts like None. Every other filter value applies the same single rule
        // below.
        if (filter == null || filter == IFidoSdk.AuthenticatorFilter.None) {
            return true;
        }
        return !isEmbedded(authenticator) || keysOf(authenticator.getAaid(), appId).length > 0;
    }

    private boolean isEmbedded(Authenticator authenticator) {
        // The AAID must be known to the registry as well as embedded or ADOS. An unknown AAID is
        // therefore never treated as embedded and skips all key checks.
        return AuthenticatorRegistry.getInstance().getByAaid(authenticator.getAaid()) != null
                && AuthenticatorRegistry.getInstance().isEmbeddedOrAdos(authenticator.getAaid());
    }

    private KeyRecord[] keysOf(String aaid, String appId) {
        // Turns a null store result into an empty array, so callers can test the length without a
        // null check.
        KeyRecord[] records = stateStore.getKeyRecords(aaid, appId);
        return records == null ? new KeyRecord[0] : records;
    }
}
