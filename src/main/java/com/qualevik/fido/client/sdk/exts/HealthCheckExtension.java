/*
 * Reports device health. When the store's healthCheck setting parses as true, it returns a bundle
 * whose response value is "true" only if neither RootBeer nor the Magisk check flags the device.
 * Otherwise it returns null.
 */
package com.qualevik.fido.client.sdk.exts;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.util.RootDetector;
import com.qualevik.fido.client.sdk.util.TaskExecutor;
import com.scottyab.rootbeer.RootBeer;

public class HealthCheckExtension implements ExtensionProvider {

    ExtensionStore extensionManager;

    public HealthCheckExtension() {
        extensionManager = ExtensionDispatcher.getHandler();
    }

    @Override
    public Bundle getBundle(AuthRequest authRequest) {
        String isHealthCheck = extensionManager.getStringOrDefault("com.qualevik.sdk.healthCheck", "false");
        // Boolean.parseBoolean ignores case and treats anything other than "true", including the
        // "false" default or a missing value, as disabled.
        if (Boolean.parseBoolean(isHealthCheck)) {
            Bundle extBundle = new Bundle();
            extBundle.putString("com.qualevik.sdk.response.healthCheck", new Boolean(!isRootedOrTampered()).toString());
            return extBundle;
        } else {
            return null;
        }
    }

    public boolean isRootedOrTampered() {
        // The check runs as a task through TaskExecutor.submitAndWait, and its boolean is
        // returned; either RootBeer or the Magisk detector alone is enough to mark the device
        // rooted.
        return TaskExecutor.submitAndWait(() -> {
                    RootBeer rootBeer = new RootBeer(SdkContext.getInstance().getContext());

                    return rootBeer.isRooted() || RootDetector.isMagiskInstalled();
                }
        );
    }
}
