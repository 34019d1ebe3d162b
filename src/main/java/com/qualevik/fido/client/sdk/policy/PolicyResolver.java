/*
 * Resolves a UAF policy against the device's authenticators, then turns the resulting sets into
 * registration records for a username and appId.
 */
package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.AuthenticatorReg;
import com.qualevik.fido.client.sdk.model.Policy;
import com.qualevik.fido.client.sdk.model.UafProtocolMessageBase;

public interface PolicyResolver {
    
    /**
     * RegistrationManager and UafPolicyChecker pass the registry's authenticators and a null
     * userData. The returned policy exposes both the sets and a flat authenticator list.
     */
    AuthenticatorPolicy resolveAuthenticators(Authenticator[] availableAuthenticators,
            Policy policy, String appId, IFidoSdk.AuthenticatorFilter filter, Bundle userData) throws UafProcessingException;
    AuthenticatorPolicy applyPolicy(AuthenticatorPolicy appliedPolicy, UafProtocolMessageBase msg);
    AuthenticatorReg[] toRegistrations(Authenticator[] authenticators);
    /**
     * Callers index the result like the input: isRegistered passes a one-by-one array and reads
     * entry [0][0].
     */
    AuthenticatorReg[][] getMatchingSets(Authenticator[][] matchingSets, String username, String appid);

}
