package com.qualevik.fido.client.sdk.policy;

import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.IUafCheckPolicyCallback;

/**
 * Policy checks against the authenticators available on the device.
 */
public interface PolicyOperations {

    /**
     * Identify whether the locally available authenticators are capable of satisfying a supplied UAF request.
     *
     * The policy of the request is checked against the available authenticators, and an error is reported via
     * the callback if no suitable authenticator is found.
     * 
     * @param uafRequest
     *            the UAF request message JSON.
     * @param authenticatorFilter
     *            the authenticator filter.
     * @param checkPolicyCallback
     *            the callback interface for reporting results.
     */
    void checkPolicy(String uafRequest, IFidoSdk.AuthenticatorFilter authenticatorFilter, IUafCheckPolicyCallback checkPolicyCallback);
}
