package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.qualevik.fido.client.sdk.tlv.TlvException;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

/**
 * An authentication request can be created offline and passed to a third party for processing.
 */
public class OfflineAuthenticationRequest extends OfflineRequest<AuthenticationRequest> {

    /**
     * Create an authentication request with no key id checking.
     *
     * @param appId the application's FacetID.
     */
    public OfflineAuthenticationRequest(String appId) {
        // Builds a request with no key ID check. The false flag is passed straight to the base
        // class.
        super(appId, false);
    }

    /**
     * Create an authentication request for expected authenticator.
     *
     * @param appId       the application's FacetID.
     * @param keyId       the keyId to check against
     * @throws Exception thrown if there's an error creating the request
     */
    public OfflineAuthenticationRequest(String appId, String keyId) throws Exception {
        // Treats the single key ID as a one-element policy list with no username, so no key lookup
        // is done.
        this(appId, null, new String[]{keyId});
    }

    /**
     * Create an authentication request for expected POLICY.
     *
     * @param appId       the application's FacetID.
     * @param policies    the policy to check against
     * @throws Exception thrown if there's an error creating the request
     */
    public OfflineAuthenticationRequest(String appId, String[] policies) throws Exception {
        this(appId, null, policies);
    }

    /**
     * Create an authentication request for expected username and authenticator. A key check is then performed to confirm the specified keyId exists.
     *
     * @param appId    the application's FacetID.
     * @param username the username to check for
     * @param keyId    the authenticator keyId to check for
     * @throws Exception thrown if there's an error creating the request
     */
    public OfflineAuthenticationRequest(String appId, String username, String keyId) throws Exception {
        this(appId, username, new String[]{keyId});
    }

    /**
     * Create an authentication requests with username and a POLICY. If a username is given, a key check is then performed to confirm the registration exists.
     *
     * @param appId    the application's FacetID.
     * @param username the username to check for
     * @param policies the policy to check for
     * @throws Exception thrown if there's an error creating the request
     */
    public OfflineAuthenticationRequest(String appId, String username, String[] policies) throws Exception {
        // The request counts as having no policies when the array is null, is empty, or its first
        // entry is null. An open policy is then used in place of the given ones.
        boolean noPolicyIds = (policies == null || policies.length == 0 || policies[0] == null);
        AuthenticationRequest[] request = new AuthenticationRequest[]{new AuthenticationRequest()};
        request[0].header = getOperationHeader(false, appId);
        request[0].policy = noPolicyIds ? getOpenPolicy(appId, username) : getPolicy(policies);
        // Key IDs are attached only for a non-empty username. A null or empty username leaves the
        // policy without key IDs.
        if (username != null && username.length() > 0) {
            attachKeyIds(request[0], username);
        }
        setRequest(request);
    }

    private void attachKeyIds(AuthenticationRequest request, String username) throws Exception {
        // Only the first match criteria of each accepted set, and only its first AAID, is looked
        // up. Further entries receive no key IDs.
        for (MatchCriteria[] mcArray : request.policy.accepted) {

            // Falls back to the facet ID of the running app when the header has no app ID.
            String appId = request.header.appID != null && request.header.appID.length() != 0 ? request.header.appID : UafMessageUtils
                    .getFacetId(SdkContext.getInstance().getContext());

            KeyRecord[] records = SdkContext.getInstance().getStateStore()
                    .findKeyRecords(mcArray[0].aaid[0], appId, username);

            // Fails the whole request as soon as any accepted set has no matching registration.
            // The message reports the header app ID, which may be empty even though the fallback
            // facet ID was used for the search.
            if (records == null || records.length == 0) {
                throw new TlvException(
                        "No registration found for AAID: " + mcArray[0].aaid[0] + ", appID: " + request.header.appID
                                + " and username: " + username);
            }
            // Replaces any existing key IDs with only the first record found, even when several
            // records match.
            mcArray[0].keyIDs = new String[1];
            mcArray[0].keyIDs[0] = records[0].getKeyId();
        }
    }
}
