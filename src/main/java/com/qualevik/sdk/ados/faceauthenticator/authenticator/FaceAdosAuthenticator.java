package com.qualevik.sdk.ados.faceauthenticator.authenticator;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.authenticator.Authenticator;
import com.qualevik.sdk.authenticator.CaptureFragmentFactory;
import com.qualevik.sdk.authenticator.DynamicAuthenticator;
import com.qualevik.sdk.authenticator.authenticator.AbstractAdosAuthenticator;
import com.qualevik.sdk.faceauthenticator.controller.impl.FaceCaptureController;

/**
 * Facial Recognition Authenticator
 *
 */
public class FaceAdosAuthenticator extends AbstractAdosAuthenticator {

    /**
     * Name of the encrypted data file handed to the base class through getEncryptedFilenames().
     */
    private static final String ENCRYPTED_DATA_FILE = "com.qualevik.sdk.face.rec.key";

    /**
     * Constructor. Creates an instance of the authenticator.
     *
     */
    public FaceAdosAuthenticator() {
        super();
    }

    /* (non-Javadoc)
     * @see com.qualevik.sdk.authenticator.Authenticator#getID()
     */
    public String getID() {
        // Fixed identifier for this authenticator; changing it makes it a different authenticator
        // to anything that stored the old value.
        return "7e655a5e-4be7-4a32-a4c8-ffdb9b12cc3f";
    }

    /* (non-Javadoc)
     * @see com.qualevik.sdk.authenticator.Authenticator#getName()
     */
    public String getName() {
        return "Daon ADoS Face";
    }

    /* (non-Javadoc)
     * @see com.qualevik.sdk.authenticator.Authenticator#getDescription()
     */
    public String getDescription() {
        return "Daon ADoS Face Authenticator";
    }

    /* (non-Javadoc)
     * @see com.qualevik.sdk.authenticator.Authenticator#getVersionCode()
     */
    public int getVersionCode() {
        return 1;
    }

    /* (non-Javadoc)
     * @see com.qualevik.sdk.authenticator.Authenticator#getVersionName()
     */
    public String getVersionName() {
        return "1.0.0.0";
    }

    /* (non-Javadoc)
     * @see com.qualevik.sdk.authenticator.Authenticator#getFactor()
     */
    public Authenticator.Factor getFactor() {
        return Authenticator.Factor.FACE;
    }

    /* (non-Javadoc)
     * @see com.qualevik.sdk.authenticator.Authenticator#getProtection()
     */
    public Authenticator.Protection getProtection() {
        // The face authenticator provides software level protection
        return Authenticator.Protection.SOFTWARE;
    }

    /* (non-Javadoc)
     * @see com.qualevik.sdk.authenticator.Authenticator#isSupported()
     */
    public boolean isSupported() {
        // Always reports support, so AuthenticatorFactory never filters this authenticator out on
        // isSupported().
        return true;
    }

    /**
     * Initializes the face authenticator.
     * @param context A context reference.
     * @param parameters Initialization parameters.
     * @param captureFragmentFactory A factory to get the capture Fragments
     * @param initializeCallback A callback to receive notification of initialization of the authenticator.
     */
    @Override
    public void initialize(Context context, Bundle parameters, CaptureFragmentFactory captureFragmentFactory, DynamicAuthenticator.InitializeCallback initializeCallback) {
        // Any Throwable from initialization, Errors included, is reported through the callback
        // rather than thrown to the caller.
        try {
            initialize(context, captureFragmentFactory, parameters);
            // Success is reported only after the base initialize returns without throwing.
            initializeCallback.onAuthenticatorInitSuccess();

        } catch (Throwable t) {
            initializeCallback.onAuthenticatorInitFailure(t);
        }
    }

    @Override
    protected String[] getEncryptedFilenames() {
        // A fresh one-element array on each call, so a caller that changes it does not affect
        // later calls.
        return new String[] { ENCRYPTED_DATA_FILE };
    }

    @Override
    protected Class<?> getDefaultController() {
        // Controller class used when no other controller is chosen; it is returned as a Class, not
        // an instance.
        return FaceCaptureController.class;
    }
}
