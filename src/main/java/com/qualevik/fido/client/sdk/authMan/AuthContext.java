/*
 * Represents an external UAF client as a manager: its client ID is the manager name, it keeps the
 * activity that receives intents and the UAF versions it supports, and it creates the
 * external-client authentication, registration and deregistration operations.
 */
package com.qualevik.fido.client.sdk.authMan;

import android.content.pm.ResolveInfo;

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

    /**
     * Held as given; getSupportedVersions returns the same array, not a copy.
     */
    private final Version[] supportedVersions;
    private final ResolveInfo resolveInfo;

    public AuthContext(String uafClientId, Version[] supportedVersions, ResolveInfo resolveInfo) {
        // The client ID becomes the manager name, so getUafClientId, getName and getIdentifier all
        // return it.
        super(AuthManagerType.ClientWithIntentInterface, uafClientId);
        this.supportedVersions = supportedVersions;
        this.resolveInfo = resolveInfo;
    }

    /** The client's activity that receives the intents. */
    public ResolveInfo getResolveInfo() {
        return resolveInfo;
    }

    /** The highest UAF version the client supports. */
    public Version getPreferredVersion() {
        // Compares major first, then minor: from 1.0, 1.1 and 1.0 it picks 1.1, and 2.0 beats 1.9.
        // On an exact tie the earlier entry stays, and an empty array gives null.
        Version preferred = null;
        for (Version version : supportedVersions) {
            if (preferred == null || version.major > preferred.major
                    || (version.major == preferred.major && version.minor > preferred.minor)) {
                preferred = version;
            }
        }
        return preferred;
    }

    public String getUafClientId() {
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
