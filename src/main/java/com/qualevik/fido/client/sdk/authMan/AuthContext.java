package com.qualevik.fido.client.sdk.authMan;

import com.qualevik.fido.client.sdk.auth.ExternalAuthenticationTask;
import com.qualevik.fido.client.sdk.dereg.BaseDeregistration;
import com.qualevik.fido.client.sdk.dereg.ExternalUafDeregistration;
import com.qualevik.fido.client.sdk.model.Version;
import com.qualevik.fido.client.sdk.reg.ClientRegistration;

/**
 * The manager of one external UAF client reached through intents: the client's identifier and the
 * UAF versions it supports.
 */
public class AuthContext extends AuthManager {

    private final Version[] supportedVersions;

    public AuthContext(String uafClientId, Version[] supportedVersions) {
        super(AuthManagerType.ClientWithIntentInterface, uafClientId);
        this.supportedVersions = supportedVersions;
    }

    public String getUafClientId() {
        return getIdentifier();
    }

    public String getClientId() {
        return getIdentifier();
    }

    public Version[] getSupportedVersions() {
        return supportedVersions;
    }

    @Override
    protected AuthOperationBase createAuthentication() {
        return new ExternalAuthenticationTask();
    }

    @Override
    protected AuthOperationBase createRegistration() {
        return new ClientRegistration();
    }

    @Override
    protected BaseDeregistration createDeregistration() {
        return new ExternalUafDeregistration();
    }
}
