/*
 * Adds an environment check result to a request's extension bundle, but only when the shared
 * extension store enables it; otherwise it contributes nothing.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.state.EnvironmentChecker;

public class EnvCheckExtension implements ExtensionProvider {

    ExtensionStore config = ExtensionDispatcher.getHandler();

    @Override
    public Bundle getBundle(AuthRequest request) {
        // parseBoolean is true only for "true" in any letter case, so a missing key (which
        // defaults to "false") or any other value turns the check off.
        boolean doEnvCheck = Boolean.parseBoolean(config.getStringOrDefault("com.qualevik.sdk.envCheck", "false"));
        if (doEnvCheck == true) {
            Bundle bundle = new Bundle();
            bundle.putString("com.qualevik.sdk.response.envCheck", EnvironmentChecker.check());
            return bundle;
        }
        return null;
    }
}
