/*
 * Builds a Bundle of per-key status strings for the embedded authenticators that hold a key for
 * the request's app and key filter. mapKeysByAaid reads matching key records from the state store
 * and keeps one record per AAID. getAuthenticatorStatus walks the embedded authenticators, maps
 * each lock state to a LockState, and passes each match to putAuthenticatorStatus, which writes
 * the entries. The whole report is skipped when the status setting is off.
 */
package com.qualevik.fido.client.sdk.state;

import android.os.Bundle;

import com.qualevik.fido.client.sdk.authMan.AuthManager;
import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorContext;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.exts.ExtensionDispatcher;
import com.qualevik.fido.client.sdk.log.SdkLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * This reports the lock state of each embedded authenticator that holds a key for the given app
 * and user. Status keys are built as "com.qualevik.status.<aaid>.<keyId>.<field>".
 */
public class AuthenticatorStatusProvider implements StatusProvider {

    /**
     * Records matching authStatus.appId and keyFilter, indexed by AAID. Only adjacent records with
     * the same AAID collapse to the first of the run; for records ordered A, B, A, the second A
     * replaces the first in the map.
     */
    private Map<String, KeyRecord> mapKeysByAaid(AuthStatus authStatus) {
        KeyRecord[] keyRecords = SdkContext.getInstance().getStateStore()
                .findByAppIdAndUsername(authStatus.appId, authStatus.keyFilter);
        String previous = null;
        Map<String, KeyRecord> keysByAaid = new HashMap<>();
        for ( KeyRecord keyRecord : keyRecords ) {
            if ( !keyRecord.getAaid().equals(previous) ) {
                previous = keyRecord.getAaid();
                keysByAaid.put(previous, keyRecord);
            }
        }

        return keysByAaid;
    }

    @Override
    public Bundle getAuthenticatorStatus(AuthStatus authStatus) {
        // Returns null when reporting is disabled, and an empty Bundle when no embedded
        // authenticator has a matching key.
        Bundle status = null;
        if ( isStatusEnabled() ) {
            status = new Bundle();
            Map<String, KeyRecord> keysByAaid = mapKeysByAaid(authStatus);
            AuthenticatorContext[] embedded = AuthenticatorRegistry.getInstance()
                    .getAllOfType(AuthManager.AuthManagerType.Embedded);
            if ( embedded != null ) {
                for ( AuthenticatorContext context : embedded ) {
                    AuthenticatorData data = context.getData();
                    // Authenticators with no stored key for this app and key filter are skipped.
                    if ( keysByAaid.containsKey( data.getAuthenticator().getAaid()) ) {
                        LockState lockState;
                        switch ( data.getLockInfo().getLockState() ) {
                            case PERMANENT:
                                lockState = LockState.PERM_BLOCK;
                                break;
                            case TEMPORARY:
                                lockState = LockState.TEMP_BLOCK;
                                break;
                            case UNLOCKED:
                                lockState = LockState.AVAIL;
                                break;
                            // Any lock state not handled above aborts the whole report with a
                            // RuntimeException.
                            default:
                                String errorMsg = "Unknown authenticator lock state: " +
                                        data.getLockInfo().getLockState();
                                SdkLogger.error(errorMsg);
                                throw new RuntimeException(errorMsg);
                        }
                        putAuthenticatorStatus(lockState, data,
                                keysByAaid.get(data.getAuthenticator().getAaid()), status);
                    }
                }
            }
        }

        return status;
    }

    /**
     * Defaults to "true" when the setting is absent; Boolean.parseBoolean turns any value other
     * than a case-insensitive "true" into false.
     */
    protected boolean isStatusEnabled() {
        return Boolean.parseBoolean(ExtensionDispatcher.getHandler()
                .getStringOrDefault("com.qualevik.sdk.authenticatorStatus.enabled", "true"));
    }

    protected void putAuthenticatorStatus(final LockState lockState,
                                          final AuthenticatorData data, final KeyRecord keyRecord,
                                          final Bundle status) {
        // For AAID A and key ID K the entries are com.qualevik.status.A.K.state and so on;
        // lockedUntil is added only for TEMP_BLOCK, and both counters are written as decimal
        // strings, so an unlock counter of 2 becomes "2".
        final String prefix = "com.qualevik.status." + data.getAuthenticator().getAaid() + "."
                + keyRecord.getKeyId() + ".";
        status.putString(prefix + "state", lockState.toString());
        if ( lockState == LockState.TEMP_BLOCK ) {
            status.putString(prefix + "lockedUntil", new Long(data.getLockInfo().isLockedUntil())
                    .toString());
        }
        status.putString(prefix + "unlockCounter", new Integer(keyRecord.getUnlockCounter())
                .toString());
        status.putString(prefix + "reenrolCounter", new Integer(keyRecord.getReenrolCounter())
                .toString());
    }

    /**
     * Written under the state key by name through toString, for example "TEMP_BLOCK".
     */
    private enum LockState {
        AVAIL,
        TEMP_BLOCK,
        PERM_BLOCK
    }
}
