/*
 * Tracks one UAF operation as it runs. The chosen set is split into one ManagerRequest per
 * manager, run in list order; completedCount counts finished ones and selects the current one, and
 * results collects each finished request's output. The copy constructor lets another set or page
 * share the messages and challenge while keeping its own progress.
 */
package com.qualevik.fido.client.sdk.authMan;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of one UAF operation in progress: the UAF request messages, the final challenge bound
 * to the AppID, and the per-manager requests of the chosen authenticator set with the results they
 * produced so far.
 *
 * @param <E> the entry type each authenticator produces
 * @param <R> the UAF request message type
 */
public class AuthRequest<E, R> {

    /** The UAF request messages received; the most preferred one is processed. */
    public R[] uafRequests;
    /**
     * Indexes uafRequests; getCurrentRequest relies on it being in range.
     */
    public int mostPreferredIndex;
    public String appId;
    /** base64url of the FinalChallengeParams, sent back as fcParams. */
    public String finalChallenge;
    public Bundle options;

    /** One request per manager of the chosen authenticator set, run in order. */
    public List<ManagerRequest> requests;
    public List<AuthenticatorListResult<E>> results;
    /** How many requests have completed. */
    public int completedCount;
    /** Which set (or operation) this state belongs to when several run side by side. */
    public int index;

    private boolean released;

    public AuthRequest() {
    }

    /** Shares the request messages and challenge of the source; requests and results start empty. */
    public AuthRequest(AuthRequest<E, R> source) {
        // Field copies share the source's arrays and Bundle by reference, so changes to them are
        // seen by both.
        uafRequests = source.uafRequests;
        mostPreferredIndex = source.mostPreferredIndex;
        appId = source.appId;
        finalChallenge = source.finalChallenge;
        options = source.options;
    }

    public R getCurrentRequest() {
        // Null when no messages were set.
        return uafRequests == null ? null : uafRequests[mostPreferredIndex];
    }

    public R getRequest() {
        return getCurrentRequest();
    }

    public String getAppId() {
        return appId;
    }

    public String getChallenge() {
        return finalChallenge;
    }

    /** The request now running. */
    public ManagerRequest getContext() {
        // Clamped to the last request: with three requests and completedCount 3, index 2 is
        // returned, so the last request stays current after all finish.
        return requests.get(Math.min(completedCount, requests.size() - 1));
    }

    public ManagerRequest getBinding() {
        return getContext();
    }

    public ManagerRequest getAuthRequest() {
        return getContext();
    }

    /** Drops the results so the chosen set can run again from its first request. */
    public void reset() {
        completedCount = 0;
        // Results are renewed only if a list existed before; requests must be set by then, since
        // its size sizes the new list.
        if (results != null) {
            results = new ArrayList<>(requests.size());
        }
    }

    /** Marks the operation as ended. */
    public void release() {
        released = true;
    }

    /** Ends the operation and cancels any authenticator UI still open. */
    public void cancel() {
        // A released operation is not cancelled again, so each operation's UI is cancelled at most
        // once.
        if (!released && requests != null) {
            for (ManagerRequest request : requests) {
                request.getOperation().cancelAuthenticationUI();
            }
        }
        // Release happens even when there are no requests to cancel.
        release();
    }

    public boolean isReleased() {
        return released;
    }
}
