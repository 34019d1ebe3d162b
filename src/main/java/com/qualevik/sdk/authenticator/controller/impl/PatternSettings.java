/*
 * Supplies length and type limits for a passcode format. Each getter reads the bound controller's
 * extension on every call, using the field as fallback. setController must be called first, or the
 * getters throw NullPointerException.
 */
package com.qualevik.sdk.authenticator.controller.impl;

import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;

public class PatternSettings
{
    private CaptureControllerProtocol controller;

    int minLength = 4;

    int maxLength = 8;

    String type = "NUMERIC";

    int getMaxLength() {
        return controller.getIntegerExtension("length.max", maxLength);
    }

    int getMinLength() {
        return controller.getIntegerExtension("length.min", minLength);
    }

    String getType() {
        return controller.getExtension("type", type);
    }

    void setController(CaptureControllerProtocol controller)
    {
        this.controller = controller;
    }
}
