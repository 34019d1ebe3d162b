/*
 * Chooses which authentication operation to run, based on the SDK's configured authenticator
 * choice UI and the request's policy. Standard gets the plain controller. PagedMultipleChoice gets
 * the paged flow only when the policy names both an aaid and key IDs, or when the state store mode
 * is 1. Every other case, including PagedMultipleChoice without either condition, gets the base
 * flow.
 */
package com.qualevik.fido.client.sdk.auth;

import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.model.AuthenticationRequest;
import com.qualevik.fido.client.sdk.model.MatchCriteria;

public class AuthenticationFlowFactory {

    public static CancellableAuthenticationOperation createChooser(AuthenticationRequest authenticationRequest) {
        if (SdkContext.getInstance().getAuthenticatorChoiceUI() == IFidoSdk.AuthenticatorChoiceUI.Standard) {
            return new AuthenticationController();
        } else if (SdkContext.getInstance().getAuthenticatorChoiceUI() == IFidoSdk.AuthenticatorChoiceUI.PagedMultipleChoice &&
                (hasAaidAndKeyIds(authenticationRequest) || isPagedSupported())) {
            return new PagedAuthenticationFlow();
        } else {
            return new BaseAuthenticationFlow();
        }
    }

    /**
     * Scans every accepted criteria group and stops at the first entry whose aaid and keyIDs are
     * both non-null; the inner break only leaves one group, so the outer check ends the scan. The
     * policy and its accepted array must be non-null because they are iterated directly.
     */
    private static boolean hasAaidAndKeyIds(AuthenticationRequest authenticationRequest) {
        boolean hasAaidAndKeyIds = false;
        for (MatchCriteria[] criteria : authenticationRequest.policy.accepted) {
            for (MatchCriteria matchCriteria : criteria) {
                if (matchCriteria.aaid != null && matchCriteria.keyIDs != null) {
                    hasAaidAndKeyIds = true;
                    break;
                }
            }
            if (hasAaidAndKeyIds) {
                break;
            }
        }
        return hasAaidAndKeyIds;
    }

    private static boolean isPagedSupported() {
        return SdkContext.getInstance().getStateStore().getMode() == 1;
    }

}
