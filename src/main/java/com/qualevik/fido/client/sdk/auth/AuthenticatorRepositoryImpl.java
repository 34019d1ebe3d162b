/*
 * Selects and filters the stored keys that may sign for an authentication. storeAuthenticators
 * must run first for each page: it records the chosen AAIDs and the account that
 * selectAuthenticators then enforces. selectAuthenticators reads the key records for one AAID and
 * the status's AppID, keeps those matching the user and the policy's key IDs, and fails when none
 * remain. The other filters narrow that list by account or by the key IDs an authenticator
 * matched.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.qualevik.fido.client.sdk.model.Policy;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The keys of the authentication's AppID that may sign: those of the chosen authenticators, of the
 * account asked for (if any), and of the key IDs the policy names (if any).
 */
public class AuthenticatorRepositoryImpl implements AuthenticatorRepository {

    private final AuthStatus status;
    /**
     * Empty means no restriction; otherwise only these AAIDs may be selected.
     */
    private final List<String> aaids = new ArrayList<>();
    /**
     * Used as the user filter only when selectAuthenticators gets no userId.
     */
    private String accountId;
    /**
     * Replaced as a whole by setAssertionMap, so callers share the map they pass in.
     */
    private Map<String, AuthenticationResult> assertions = new HashMap<>();

    public Map<String, AuthenticationResult> getAssertionMap() {
        return assertions;
    }

    public AuthenticatorRepositoryImpl(AuthStatus status) {
        this.status = status;
    }

    @Override
    public List<KeyRecord> selectAuthenticators(AuthenticatorData authenticator, Policy policy, String userId) {
        String aaid = authenticator.getAuthenticator().getAaid();
        // Rejecting an unchosen AAID here keeps a page from signing with an authenticator the user
        // did not pick.
        if (!aaids.isEmpty() && !aaids.contains(aaid)) {
            throw new UafProcessingException(new Error(Error.NO_SUITABLE_AUTHENTICATOR, authenticator.getAuthenticator()));
        }
        KeyRecord[] records = SdkContext.getInstance().getStateStore().getKeyRecords(aaid, status.appId);
        Set<String> keyIds = policyKeyIds(aaid, policy);
        List<KeyRecord> selected = new ArrayList<>();
        // A null result from the state store is treated as no records, which then ends in the
        // empty-selection failure below.
        for (KeyRecord record : records == null ? new KeyRecord[0] : records) {
            // With both userId and accountId null, every record matches on user.
            String user = userId != null ? userId : accountId;
            boolean userMatches = user == null || user.equals(record.getUsername());
            // An empty key-ID set, from no policy or no keyIDs in the criteria, accepts every key.
            boolean keyMatches = keyIds.isEmpty() || keyIds.contains(record.getKeyId());
            if (userMatches && keyMatches) {
                selected.add(record);
            }
        }
        // Failing here, not returning an empty list, means callers never see an authenticator with
        // nothing to sign.
        if (selected.isEmpty()) {
            throw new UafProcessingException(new Error(Error.NO_SUITABLE_AUTHENTICATOR, authenticator.getAuthenticator()));
        }
        return selected;
    }

    @Override
    public List<KeyRecord> filterByAccount(List<KeyRecord> authenticators, AccountInfo account) {
        List<KeyRecord> filtered = new ArrayList<>();
        for (KeyRecord record : authenticators) {
            // Exact, case-sensitive match on the user name.
            if (account.getUserName().equals(record.getUsername())) {
                filtered.add(record);
            }
        }
        if (filtered.isEmpty()) {
            // Failing here tells the flow the chosen account has no key on this authenticator.
            throw new UafProcessingException(Error.INVALID_USER_ACCOUNT_CHOSEN);
        }
        return filtered;
    }

    /** The records whose key the authenticator matched (key IDs raw or UAF-encoded). */
    @Override
    public List<KeyRecord> filterByAaids(List<KeyRecord> authenticators, String[] filteredAaids) {
        List<String> matched = Arrays.asList(filteredAaids);
        List<KeyRecord> filtered = new ArrayList<>();
        for (KeyRecord record : authenticators) {
            // Both forms are tried, so a list holding either the stored key ID or its UAF-decoded
            // form keeps the record; unlike the other filters, an empty result is returned, not
            // thrown.
            if (matched.contains(record.getKeyId()) || matched.contains(UafMessageUtils.uafDecodeKeyId(record.getKeyId()))) {
                filtered.add(record);
            }
        }
        return filtered;
    }

    @Override
    public void storeAuthenticators(List<ManagerRequest> authenticators, String accountId) {
        // Cleared first, so each page's requests replace the previous page's AAIDs rather than
        // adding to them.
        aaids.clear();
        for (ManagerRequest request : authenticators) {
            aaids.addAll(Arrays.asList(request.getAaids()));
        }
        this.accountId = accountId;
    }

    @Override
    public void setAssertionMap(Map<String, AuthenticationResult> map) {
        this.assertions = map;
    }

    /** One account per user name, in the order of the records. */
    @Override
    public AccountInfo[] toAccountInfos(List<KeyRecord> records) {
        // A LinkedHashSet drops repeats but keeps first-seen order: records for alice, bob, alice
        // give accounts alice, bob.
        Set<String> names = new LinkedHashSet<>();
        for (KeyRecord record : records) {
            names.add(record.getUsername());
        }
        List<AccountInfo> accounts = new ArrayList<>();
        for (String name : names) {
            accounts.add(new AccountInfo(name));
        }
        return accounts.toArray(new AccountInfo[0]);
    }

    /** The key IDs the policy names for the AAID, for an ASM to choose from. */
    @Override
    public String[] getAaidsForPolicy(String aaid, Policy policy) {
        return policyKeyIds(aaid, policy).toArray(new String[0]);
    }

    private static Set<String> policyKeyIds(String aaid, Policy policy) {
        Set<String> keyIds = new LinkedHashSet<>();
        // No policy or no accepted sets yields an empty set, which selectAuthenticators reads as
        // any key allowed.
        if (policy == null || policy.accepted == null) {
            return keyIds;
        }
        for (MatchCriteria[] set : policy.accepted) {
            for (MatchCriteria criteria : set) {
                // Criteria without an aaid apply to every AAID; criteria without keyIDs add
                // nothing, even when their AAID matches.
                if (criteria.keyIDs != null && (criteria.aaid == null || Arrays.asList(criteria.aaid).contains(aaid))) {
                    keyIds.addAll(Arrays.asList(criteria.keyIDs));
                }
            }
        }
        return keyIds;
    }
}
