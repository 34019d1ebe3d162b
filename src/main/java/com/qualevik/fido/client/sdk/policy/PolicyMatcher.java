/*
 * Contract for one criterion test: initialize prepares matcher state, as HardwareOnlyMatcher's
 * property read does, and matches tests one authenticator against one criteria entry.
 */
package com.qualevik.fido.client.sdk.policy;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.MatchCriteria;

public interface PolicyMatcher {
    void initialize(Bundle userData);
    boolean matches(Authenticator authenticator, MatchCriteria criteria, Bundle userData);
}
