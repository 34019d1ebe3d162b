/*
 * Validates the OOTP policy from the extension settings by parsing it as MatchCriteria[][], and
 * stores it encrypted for later OOTP generation if it parses; it never adds request extensions.
 */
package com.qualevik.fido.client.sdk.otp;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthRequest;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.exts.ExtensionException;
import com.qualevik.fido.client.sdk.exts.ExtensionProvider;
import com.qualevik.fido.client.sdk.exts.ExtensionStore;
import com.qualevik.fido.client.sdk.log.SdkLogger;
import com.qualevik.fido.client.sdk.model.MatchCriteria;
import com.google.gson.Gson;

/**
 * Extension provider that validates and stores the OOTP policy found in the
 * extension settings.
 */
public class OotpPolicyHandler implements ExtensionProvider {

    private ExtensionStore settings;

    public OotpPolicyHandler() {
        this.settings = ExtensionDispatcher.getHandler();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Bundle getBundle(AuthRequest request) {

        // Kept non-null so the error message below still shows a value if reading the setting
        // fails.
        String ootpPolicyStr = "undefined";
        try {
            // An absent setting yields null, which leaves any previously stored policy in place.
            ootpPolicyStr = settings.getStringOrDefault("com.qualevik.sdk.ootpPolicy", null);

            if (ootpPolicyStr != null) {
                // Parse the policy so that a malformed one is rejected before it is stored
                Gson gson = new Gson();
                // The parsed value is unused; a malformed policy throws here and is never stored.
                MatchCriteria[][] ootpPolicy = gson.fromJson(ootpPolicyStr, MatchCriteria[][].class);

                OotpPolicyStorage.storePolicy(ootpPolicyStr);
            }

        } catch (Exception e) {
            String msg = new StringBuilder()
                    .append("Failed to store OOTP policy: ").append(e.getMessage())
                    .append(". Policy: ").append(ootpPolicyStr)
                    .toString();
            SdkLogger.e(msg);
            SdkLogger.e(SdkLogger.stackTraceToString(e));
            // Any failure, including a storage or encryption error, aborts with an
            // ExtensionException that carries the raw policy text.
            throw new ExtensionException(msg, e);
        }

        return null;
    }

}
