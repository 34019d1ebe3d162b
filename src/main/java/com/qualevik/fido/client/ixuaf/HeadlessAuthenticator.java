/*
 * Lets the app obtain an authenticator's capture controller; getController may throw any checked
 * exception.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;

/**
 * An authenticator of a choice group whose capture the app drives itself, through its controller.
 */
public interface HeadlessAuthenticator {

    CaptureControllerProtocol getController() throws Exception;
}
