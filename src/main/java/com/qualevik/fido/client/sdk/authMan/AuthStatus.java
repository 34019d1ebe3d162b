/*
 * Carries one authentication's state over AuthRequest: the adapted application callbacks, UI and
 * retry helpers, the key repository with its user filter, and the chosen policy set. A copy made
 * for another page shares the callbacks and repository but not its progress; merge then gathers
 * the pages' requests and results into one state.
 */
package com.qualevik.fido.client.sdk.authMan;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.auth.AuthenticationUiHelper;
import com.qualevik.fido.client.sdk.auth.AuthenticatorRepository;
import com.qualevik.fido.client.sdk.auth.AuthenticatorRepositoryImpl;
import com.qualevik.fido.client.sdk.auth.AuthenticatorSession;
import com.qualevik.fido.client.sdk.auth.RequestProcessor;
import com.qualevik.fido.client.sdk.auth.UserAuthRetryAttemptManager;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The state of one authentication: the request, the application's callbacks and the keys that
 * may sign.
 */
public class AuthStatus extends AuthRequest<AuthenticatorSession, AuthenticationRequest> {

    public AuthenticationCallbackAdapter listener;
    public AuthenticationUiHelper uiHelper;
    public UserAuthRetryAttemptManager retryCounter;
    /** False for the deprecated authenticate entry point, which cannot use ADoS authenticators. */
    public boolean extended;
    /**
     * Built around this status, so its key lookups use this status's AppID; copies share the same
     * repository and so keep its AppIDs and stored AAIDs.
     */
    public AuthenticatorRepository authenticatorRepository = new AuthenticatorRepositoryImpl(this);
    /** The user name the keys must belong to; null accepts any. */
    public String keyFilter;
    /** The user name of the key that signed last. */
    public String lastAccount;
    /** Set once an external client returned its final challenge. */
    public boolean finalChallengeReceived;
    /** The index of the policy's accepted set the chosen authenticators satisfy. */
    public int policySet;
    public RequestProcessor requestProcessor;

    public AuthStatus() {
    }

    /** Shares the request, callbacks and key store of the source; its progress starts afresh. */
    public AuthStatus(AuthStatus source) {
        // lastAccount, finalChallengeReceived and requestProcessor are not copied and start at
        // their defaults.
        super(source);
        listener = source.listener;
        uiHelper = source.uiHelper;
        retryCounter = source.retryCounter;
        extended = source.extended;
        authenticatorRepository = source.authenticatorRepository;
        keyFilter = source.keyFilter;
        policySet = source.policySet;
    }

    public Bundle getAuthenticationOptions() {
        return options;
    }

    /** The AAIDs of the chosen authenticators, over all requests. */
    public List<String> getAllowedAaids() {
        // Keeps request order and repeats; an unset requests list gives an empty list.
        List<String> aaids = new ArrayList<>();
        if (requests != null) {
            for (ManagerRequest request : requests) {
                aaids.addAll(Arrays.asList(request.getAaids()));
            }
        }
        return aaids;
    }

    /** Takes over the requests and results of another page's state, after its own. */
    public void merge(AuthStatus other) {
        // Lists are created on demand so a fresh state can merge its first page.
        if (requests == null) {
            requests = new ArrayList<>();
        }
        if (results == null) {
            results = new ArrayList<>();
        }
        if (other.requests != null) {
            requests.addAll(other.requests);
        }
        if (other.results != null) {
            results.addAll(other.results);
        }
        // Counts add up: two completed here and one in the other gives three, matching the
        // appended requests.
        completedCount += other.completedCount;
    }
}
