package com.qualevik.sdk.palmauthenticator.controller;

import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;

/**
 * Capture controller of a palm authenticator.
 */
public interface PalmControllerProtocol extends CaptureControllerProtocol {
}
