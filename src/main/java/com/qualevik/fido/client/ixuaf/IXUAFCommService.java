/*
 * Server calls the SDK makes for registration, deregistration, authentication, updates, failed
 * attempts and policy; each takes the listener that receives its ServerCommResult.
 */
package com.qualevik.fido.client.ixuaf;

import android.os.Bundle;

/**
 * The channel between the SDK and the FIDO server. Each call reports back exactly once through
 * its listener.
 */
public interface IXUAFCommService {

    void serviceRequestRegistrationWithUsername(String username, IXUAFCommServiceListener listener);

    void serviceRegister(String fidoRegistrationResponse, IXUAFCommServiceListener listener);

    void serviceRequestDeregistration(String username, IXUAFCommServiceListener listener);

    /**
     * Takes both the request and the response, together with the username.
     */
    void serviceAuthenticate(String fidoAuthenticationRequest, String fidoAuthenticationResponse, String username, IXUAFCommServiceListener listener);

    void serviceUpdate(String serverData, String username, IXUAFCommServiceListener listener);

    void serviceSubmitFailedAuthData(Bundle authData, IXUAFCommServiceListener listener);

    void serviceRequestRegistrationPolicy(IXUAFCommServiceListener listener);

    void serviceRequestAuthenticationWithParams(Bundle params, IXUAFCommServiceListener listener);
}
