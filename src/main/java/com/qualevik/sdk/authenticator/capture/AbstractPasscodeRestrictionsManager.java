/*
 * Base for passcode restriction managers tied to a capture fragment. It keeps the fragment passed
 * at construction and exposes it through getCaptureFragment, leaving the restriction methods to
 * subclasses.
 */
package com.qualevik.sdk.authenticator.capture;

/**
 * Passcode rules of a capture fragment, read from the fragment's extensions.
 */
public abstract class AbstractPasscodeRestrictionsManager implements IPasscodeRestrictionsManager {

    private final CaptureFragment captureFragment;

    public AbstractPasscodeRestrictionsManager(CaptureFragment captureFragment) {
        this.captureFragment = captureFragment;
    }

    protected CaptureFragment getCaptureFragment() {
        return captureFragment;
    }
}
