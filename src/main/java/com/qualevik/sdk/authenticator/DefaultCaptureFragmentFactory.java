/*
 * Implements CaptureFragmentFactory as a stub, so callers get no registration, authentication or
 * verify-and-reenrol fragment class and no activity class.
 */
package com.qualevik.sdk.authenticator;

public class DefaultCaptureFragmentFactory implements CaptureFragmentFactory {

    /**
     * Returns null for every factor and type, as do the other three lookups.
     */
    @Override
    public Class<?> getRegistrationFragment(Authenticator.Factor factor, Authenticator.Type type) {
        return null;
    }

    @Override
    public Class<?> getAuthenticationFragment(Authenticator.Factor factor, Authenticator.Type type) {
        return null;
    }

    @Override
    public Class<?> getVerifyAndReenrolFragment(Authenticator.Factor factor, Authenticator.Type type) {
        return null;
    }

    @Override
    public Class<?> getActivity(Authenticator.Type type) {
        return null;
    }
}
