/*
 * Builds UAF request messages on the device, so the SDK can run an operation without first
 * fetching a request from a server. Subclasses build a header with getOperationHeader and a policy
 * with getPolicy or getOpenPolicy, then pass the finished messages to setRequest, which adds a
 * fresh random challenge to any authentication message that lacks one. The protected
 * authentication constructor does the same steps inline. The held array is the only state:
 * addExtension edits its headers in place and toString serializes it. Extensions must therefore be
 * added before the string form is taken.
 */
package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.crypto.CryptoUtils;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Extension;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.model.OperationHeader;
import com.qualevik.fido.client.sdk.model.Policy;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A UAF request message made on the device instead of by a server, for the SDK itself to process;
 * its string form is the UAF message (a JSON array holding the request).
 *
 * @param <T> the UAF request message type
 */
public class OfflineRequest<T extends UafProtocolMessageBase> {

    /**
     * The messages in send order. It stays null until a constructor or setRequest sets it, and
     * addExtension and toString read it without a null check.
     */
    private T[] request;

    /**
     * Leaves request null, so a subclass must call setRequest before the object is used.
     */
    protected OfflineRequest() {
    }

    /** An authentication request that any registered authenticator of the AppID may answer. */
    @SuppressWarnings("unchecked")
    protected OfflineRequest(String appId, boolean registration) {
        // The registration flag only chooses the header op. The body is always an
        // AuthenticationRequest, and the cast is unchecked, so T must be AuthenticationRequest or
        // a supertype of it, because the array's runtime type is AuthenticationRequest[].
        AuthenticationRequest authenticationRequest = new AuthenticationRequest();
        authenticationRequest.header = getOperationHeader(registration, appId);
        // A null username lets keys of every account of the AppID count toward the policy.
        authenticationRequest.policy = getOpenPolicy(appId, null);
        authenticationRequest.challenge = newChallenge();
        request = (T[]) new AuthenticationRequest[]{authenticationRequest};
    }

    protected void setRequest(T[] request) {
        // Only authentication messages get a challenge, and a challenge that is already set is
        // kept. Other message types pass through unchanged, and the array is stored as given, not
        // copied.
        for (T message : request) {
            if (message instanceof AuthenticationRequest && ((AuthenticationRequest) message).challenge == null) {
                ((AuthenticationRequest) message).challenge = newChallenge();
            }
        }
        this.request = request;
    }

    public T[] getRequest() {
        return request;
    }

    protected OperationHeader getOperationHeader(boolean registration, String appId) {
        OperationHeader header = new OperationHeader();
        // Only Reg or Auth can be chosen here, so a deregistration caller must overwrite op after
        // this call.
        header.op = registration ? Operation.Reg : Operation.Auth;
        // UAF protocol version 1.0 is the only version these headers carry.
        header.upv = new Version(1, 0);
        header.appID = appId;
        return header;
    }

    /** One accepted set per AAID named: the authenticator with that AAID. */
    protected Policy getPolicy(String[] aaids) {
        Policy policy = new Policy();
        // There is one row of accepted per AAID, and each row holds a single criterion naming that
        // one AAID, so matching any row is enough. For example, {"A","B"} gives accepted
        // [[{aaid:[A]}],[{aaid:[B]}]], and an empty array gives an empty accepted list.
        policy.accepted = new MatchCriteria[aaids.length][];
        for (int i = 0; i < aaids.length; i++) {
            MatchCriteria criteria = new MatchCriteria();
            criteria.aaid = new String[]{aaids[i]};
            policy.accepted[i] = new MatchCriteria[]{criteria};
        }
        return policy;
    }

    /**
     * A policy accepting every authenticator that holds a key of the AppID (of the user, when one
     * is named); with no such key, every authenticator the SDK offers.
     */
    protected Policy getOpenPolicy(String appId, String username) {
        // A null or empty appId falls back to the app's own facet ID, which is the key the store
        // is queried with.
        String facetId = appId != null && appId.length() != 0 ? appId
                : UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
        // The LinkedHashSet drops repeated AAIDs, such as two keys on one authenticator, while
        // keeping the store's order (by aaid, then newest first).
        Set<String> aaids = new LinkedHashSet<>();
        KeyRecord[] records = SdkContext.getInstance().getStateStore().getKeyRecordsForApp(facetId);
        for (KeyRecord record : records == null ? new KeyRecord[0] : records) {
            // With a username, only that account's records count; with null, every record of the
            // app counts.
            if (username == null || username.equals(record.getUsername())) {
                aaids.add(record.getAaid());
            }
        }
        // If no key matched, the policy widens to every authenticator the registry lists. If the
        // registry also gives none, the policy ends up with no accepted entries.
        if (aaids.isEmpty()) {
            Authenticator[] authenticators = AuthenticatorRegistry.getInstance().getAuthenticators();
            for (Authenticator authenticator : authenticators == null ? new Authenticator[0] : authenticators) {
                aaids.add(authenticator.getAaid());
            }
        }
        return getPolicy(aaids.toArray(new String[0]));
    }

    /** Adds an extension to the header of the request. */
    public OfflineRequest<T> addExtension(String id, String data) {
        // Each message gets its own new Extension, appended after any header extensions it already
        // has. The header array is rebuilt because arrays cannot grow. Every message must already
        // have a header, and calling twice with the same id adds two entries.
        for (T message : request) {
            Extension extension = new Extension();
            extension.id = id;
            extension.data = data;
            List<Extension> extensions = new ArrayList<>();
            if (message.header.exts != null) {
                extensions.addAll(Arrays.asList(message.header.exts));
            }
            extensions.add(extension);
            message.header.exts = extensions.toArray(new Extension[0]);
        }
        return this;
    }

    private static String newChallenge() {
        try {
            // Uses 32 random bytes, encoded as URL-safe Base64. A checked crypto failure is
            // rethrown as an unchecked IllegalStateException, so constructors do not have to
            // declare it.
            return UafMessageUtils.encodeBase64URLSafeString(CryptoUtils.randomBytes(32));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The UAF message: a JSON array holding the request. */
    @Override
    public String toString() {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(request);
    }
}
