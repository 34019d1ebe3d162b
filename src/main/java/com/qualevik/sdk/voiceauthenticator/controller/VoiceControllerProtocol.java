package com.qualevik.sdk.voiceauthenticator.controller;

import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;

/**
 * Capture controller of a voice authenticator.
 */
public interface VoiceControllerProtocol extends CaptureControllerProtocol {
}
