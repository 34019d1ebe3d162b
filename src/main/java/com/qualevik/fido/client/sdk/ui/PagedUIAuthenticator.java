/*
 * Base class for one page of the paged UI. A subclass decides, through isRegistration and
 * buildArguments, whether the page registers or authenticates and which arguments of its own the
 * fragment gets. getFragment then asks the capture fragment factory for a class by the
 * authenticator's factor and type, creates it and adds the arguments every page shares.
 */
package com.qualevik.fido.client.sdk.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.qualevik.fido.client.ixuaf.HeadlessAuthenticator;
import com.qualevik.fido.client.sdk.authMan.ManagerRequest;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.sdk.authenticator.AuthenticatorSdk;

import fido.internal.client.core.impl.registry.AuthenticatorRegistry;

/**
 * One page of the paged authenticator UI: an authenticator ready to verify the user, shown either
 * as the capture fragment of com.qualevik.sdk or, headless, through its capture controller.
 */
public abstract class PagedUIAuthenticator implements HeadlessAuthenticator {

    /** The UAF description of the page's authenticator. */
    public final Authenticator metadata;
    /** The AAIDs the page offers. */
    public final AuthenticatorRegistry registry;

    protected final com.qualevik.sdk.authenticator.Authenticator authenticator;
    protected final Bundle extras;
    protected final ManagerRequest request;

    protected PagedUIAuthenticator(Authenticator metadata, com.qualevik.sdk.authenticator.Authenticator authenticator,
                                   Bundle extras, ManagerRequest request) {
        this.metadata = metadata;
        this.authenticator = authenticator;
        this.extras = extras;
        this.request = request;
        // The registry is built from an array holding only this page's metadata.
        this.registry = new AuthenticatorRegistry(new Authenticator[]{metadata});
    }

    public com.qualevik.sdk.authenticator.Authenticator getAuthenticator() {
        return authenticator;
    }

    protected abstract boolean isRegistration();

    protected abstract Bundle buildArguments();

    /** The capture fragment the app's factory names for this authenticator's factor and type. */
    public Fragment getFragment() throws Exception {
        Class<?> fragmentClass = isRegistration()
                ? AuthenticatorSdk.getInstance().getCaptureFragmentFactory().getRegistrationFragment(authenticator.getFactor(), authenticator.getType())
                : AuthenticatorSdk.getInstance().getCaptureFragmentFactory().getAuthenticationFragment(authenticator.getFactor(), authenticator.getType());
        // The class needs a public no-argument constructor and must be a Fragment; otherwise the
        // reflection or the cast throws, and getFragment passes the exception on.
        Fragment fragment = (Fragment) fragmentClass.newInstance();
        Bundle arguments = buildArguments();
        // The shared entries are put after buildArguments, so they overwrite any entry of the same
        // name the subclass put, for example one carried in authentication options.
        arguments.putString("extra.id", authenticator.getID());
        arguments.putString("extra.type", authenticator.getType().name());
        arguments.putString("extra.factor", authenticator.getFactor().name());
        arguments.putBoolean("extra.managed", true);
        arguments.putBoolean("extra.registration", isRegistration());
        arguments.putBundle("extra.extensions", extras);
        fragment.setArguments(arguments);
        return fragment;
    }
}
