/*
 * Builds a UAF deregistration message on the device from the key records stored for one AAID, app
 * and account. The private constructor queries the state store, fails when nothing matches, and
 * lists one authenticator entry per stored key ID; the static factory is the only way in. The
 * finished message goes through setRequest, so it is held and serialized like any other offline
 * request.
 */
package com.qualevik.fido.client.sdk.core;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.model.DeregisterAuthenticator;
import com.qualevik.fido.client.sdk.model.DeregistrationRequest;
import com.qualevik.fido.client.sdk.model.Operation;
import com.qualevik.fido.client.sdk.tlv.TlvException;
import com.qualevik.fido.client.sdk.uaf.UafMessageUtils;

/**
 * Makes the deregistration requests the app deregisters with on its own.
 */
public class SingleShotDeregistrationRequest extends OfflineRequest<DeregistrationRequest> {

    private SingleShotDeregistrationRequest(String appId, String username, String aaid) throws Exception {
        // A null or empty appId is resolved to the facet ID for the lookup only; the header below
        // still carries appId as it was passed.
        String facetId = appId != null && appId.length() != 0 ? appId
                : UafMessageUtils.getFacetId(SdkContext.getInstance().getContext());
        KeyRecord[] records = SdkContext.getInstance().getStateStore().findKeyRecords(aaid, facetId, username);
        // No request is built for an account with no stored keys. The TlvException message names
        // all three inputs.
        if (records == null || records.length == 0) {
            throw new TlvException("No registration found for AAID: " + aaid + ", appID: " + appId + " and username: " + username);
        }
        DeregistrationRequest request = new DeregistrationRequest();
        // getOperationHeader can only give Reg or Auth, so op is overwritten with Dereg right
        // after it.
        request.header = getOperationHeader(false, appId);
        request.header.op = Operation.Dereg;
        request.authenticators = new DeregisterAuthenticator[records.length];
        // Every entry repeats the same AAID and only keyID differs, so two stored keys give two
        // entries in one message.
        for (int i = 0; i < records.length; i++) {
            request.authenticators[i] = new DeregisterAuthenticator();
            request.authenticators[i].aaid = aaid;
            request.authenticators[i].keyID = records[i].getKeyId();
        }
        // setRequest adds no challenge here, because a DeregistrationRequest is not an
        // AuthenticationRequest.
        setRequest(new DeregistrationRequest[]{request});
    }

    /**
     * A request removing every key of the user on the authenticator with the AAID.
     *
     * @param appId the AppID, or null for the app's facet ID
     */
    public static SingleShotDeregistrationRequest createWithAuthenticatorForSingleAccount(String appId, String username, String aaid) throws Exception {
        return new SingleShotDeregistrationRequest(appId, username, aaid);
    }
}
