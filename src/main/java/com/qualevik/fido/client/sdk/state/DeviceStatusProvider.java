/*
 * Each status request gets a new bundle with one entry, the environment check's JSON text. The
 * setting is read on every call, so a change applies to the next status.
 */
package com.qualevik.fido.client.sdk.state;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;

/**
 * Reports the device's environment (root and debug findings) with the authentication status;
 * on unless "com.qualevik.sdk.deviceStatus.enabled" is set to anything but "true".
 */
public class DeviceStatusProvider implements StatusProvider {

    @Override
    public Bundle getAuthenticatorStatus(AuthStatus authStatus) {
        // parseBoolean ignores case and gives false for anything but "true", so "TRUE" keeps the
        // report on and "yes" turns it off.
        boolean enabled = Boolean.parseBoolean(ExtensionDispatcher.getHandler()
                .getStringOrDefault("com.qualevik.sdk.deviceStatus.enabled", "true"));
        if (!enabled) {
            return null;
        }
        Bundle status = new Bundle();
        status.putString("com.qualevik.status.device.environment", EnvironmentChecker.check());
        return status;
    }
}
