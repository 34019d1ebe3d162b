package com.qualevik.sdk.authenticator.capture.controller;

import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;

/**
 * Provides access to the capture controller.
 */
public interface ControllerAware {

    /**
     * Returns the capture controller
     */
    CaptureControllerProtocol getController();

    /**
     * Sets the capture controller
     */
    void setController(CaptureControllerProtocol controller);
}
