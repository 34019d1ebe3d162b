/*
 * Builds a Gson JsonObject from RootBeer's root check, the RootDetector check and RuntimeState's
 * debug state, and returns its string form.
 */
package com.qualevik.fido.client.sdk.state;

import com.google.gson.JsonObject;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.util.RootDetector;
import com.scottyab.rootbeer.RootBeer;

/**
 * The environment check sent to the server: root and debug findings.
 */
public class EnvironmentChecker {

    /**
     * A JSON object with "rooted" and "debugState".
     */
    public static String check() {
        JsonObject result = new JsonObject();
        // Either check reporting root makes rooted true. Because || short-circuits,
        // isMagiskInstalled runs only when RootBeer reports false.
        boolean rooted = new RootBeer(SdkContext.getInstance().getContext()).isRooted() || RootDetector.isMagiskInstalled();
        result.addProperty("rooted", rooted);
        result.addProperty("debugState", RuntimeState.getDebugState());
        return result.toString();
    }
}
