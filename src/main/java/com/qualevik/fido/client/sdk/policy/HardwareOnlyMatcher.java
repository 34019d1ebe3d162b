package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.MatchCriteria;

/**
 * When the hardware-only property is set, authenticators whose key protection lacks the flag with
 * value 2 are rejected.
 */
public class HardwareOnlyMatcher implements PolicyMatcher {

    boolean hardwareOnly;

    public void initialize(Bundle userData) {
        // The property is read once per initialize call. It defaults to false when the property is
        // unset.
        hardwareOnly = Boolean.parseBoolean(ExtensionDispatcher.getHandler().getProperty("com.qualevik.sdk.keystore.hardware.only", "false"));
    }

    public boolean matches(Authenticator authenticator, MatchCriteria criteria, Bundle userData) {
        // The hardware check applies whether or not the criteria list AAIDs. With no AAID list and
        // hardware only disabled, every authenticator passes.
        if (criteria.aaid == null && !hardwareOnly) {
            return true;
        } else if (hardwareOnly && (authenticator.getKeyProtection() & 2)==0) {
            // Key protection bit 2 is required when hardware only is enabled
            return false;
        } else {
            return true;
        }
    }

}
