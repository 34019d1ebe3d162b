/*
 * Authentication settings: adds liveness and eyes-open fields to the base settings and makes
 * MultiAuthenticator the recognizer that makeRecognizer configures.
 */
package com.veldenia.smma.param;

import android.content.Context;

import com.veldenia.smma.MultiAuthenticator;

/**
 * Settings of an authentication session, with the face liveness and eyes-open checks.
 */
public class AuthParams extends SmmaParams<MultiAuthenticator> {

    private int _livenessType;
    private int _livenessSecurityLevel;
    private boolean _eyesOpenDetection;
    private int _eyesOpenSecurityLevel;

    public AuthParams(Context context) {
        super(context);
    }

    @Override
    public MultiAuthenticator newRecognizer() {
        // Creates a fresh native authenticator on each call; makeRecognizer then configures and
        // loads it.
        return new MultiAuthenticator();
    }

    @Override
    protected String getMetadata() {
        // Example with nothing set: the base string followed by
        // ;livenessType=0;livenessSecurityLevel=0;eyesOpenDetection=false;eyesOpenSecurityLevel=0.
        // makeRecognizer reads this string once, so the setters take effect only if they are
        // called before it.
        return super.getMetadata() + ";livenessType=" + _livenessType + ";livenessSecurityLevel=" + _livenessSecurityLevel
                + ";eyesOpenDetection=" + _eyesOpenDetection + ";eyesOpenSecurityLevel=" + _eyesOpenSecurityLevel;
    }

    public void setLivenessType(int livenessType) {
        _livenessType = livenessType;
    }

    public void setLivenessSecurityLevel(int livenessSecurityLevel) {
        _livenessSecurityLevel = livenessSecurityLevel;
    }

    public void setEyesOpenDetection(boolean eyesOpenDetection) {
        _eyesOpenDetection = eyesOpenDetection;
    }

    public void setEyesOpenSecurityLevel(int eyesOpenSecurityLevel) {
        _eyesOpenSecurityLevel = eyesOpenSecurityLevel;
    }
}
