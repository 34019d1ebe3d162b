/*
 * Passcode authenticator on top of AbstractAdosAuthenticator that mostly returns fixed metadata:
 * identifier, version, name and description, the passcode factor and software protection.
 * isSupported always returns true. AdosPasscodeController is named as the default capture
 * controller. The four-argument initialize adapts the base three-argument initialize to a
 * callback, reporting either success or failure.
 */
package com.qualevik.sdk.ados.authenticator.authenticator;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.DynamicAuthenticator;
import com.qualevik.sdk.authenticator.authenticator.AbstractAdosAuthenticator;
import com.qualevik.sdk.authenticator.controller.impl.AdosPasscodeController;

public class PasscodeAdosAuthenticator extends AbstractAdosAuthenticator {

    @Override
    public String getID() {
        // Fixed identifier; SRPPasscodeAdosAuthenticator overrides it with a different one.
        return "7f9e554e-1898-4d60-804e-e4980c7c6794";
    }

    @Override
    public int getVersionCode() {
        return 1;
    }

    @Override
    public String getVersionName() {
        return "1.0.0.0";
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    protected Class<?> getDefaultController() {
        return AdosPasscodeController.class;
    }

    @Override
    public void initialize(Context context, Bundle bundle, CaptureFragmentFactory captureFragmentFactory, DynamicAuthenticator.InitializeCallback initializeCallback) {
        try {
            // Success is reported only after the base initialize returns; any Throwable, including
            // an Error, is caught and reported through onAuthenticatorInitFailure instead of
            // reaching the caller.
            initialize(context, captureFragmentFactory, bundle);
            initializeCallback.onAuthenticatorInitSuccess();
        } catch (Throwable t) {
            initializeCallback.onAuthenticatorInitFailure(t);
        }
    }

    @Override
    protected String[] getEncryptedFilenames() {
        // The only entry in the encrypted file name list handed to the base class.
        return new String[]{"weak.codes"};
    }

    @Override
    public Authenticator.Factor getFactor() {
        return Authenticator.Factor.PASSCODE;
    }

    @Override
    public String getName() {
        return "Example ADoS Passcode";
    }

    @Override
    public String getDescription() {
        return "Example ADoS Passcode Authenticator";
    }

    @Override
    public Authenticator.Protection getProtection() {
        return Authenticator.Protection.SOFTWARE;
    }
}
