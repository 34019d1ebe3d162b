/*
 * Reports whether a user's keys sit on a locked embedded authenticator, and asks those
 * authenticators to unlock the user. Both methods go through the shared SdkContext key store and
 * the AuthenticatorRegistry. Only registry entries that are AuthenticatorData are consulted; any
 * other kind of authenticator is skipped.
 */
package com.qualevik.fido.client.sdk.state;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.core.IFidoSdk;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.log.SdkLogger;

/**
 * Reads and lifts the lock of the embedded authenticators that hold a user's keys.
 */
public class LockStatusManager implements LockController {

    /** Locked when any authenticator holding a key of the user is locked; Unknown with no keys. */
    @Override
    public IFidoSdk.LockStatus getLockStatus(String account) {
        // A null result from the store is treated as no keys, which gives Unknown.
        KeyRecord[] records = SdkContext.getInstance().getStateStore().findAll();
        IFidoSdk.LockStatus status = IFidoSdk.LockStatus.Unknown;
        for (KeyRecord record : records == null ? new KeyRecord[0] : records) {
            // Keys of other users are ignored; the match is an exact, case-sensitive string
            // comparison.
            if (!record.getUsername().equals(account)) {
                continue;
            }
            AuthenticatorBase authenticator = AuthenticatorRegistry.getInstance().getRecord(record.getAaid());
            // Keys whose AAID resolves to no AuthenticatorData leave the status unchanged, so a
            // user with only such keys stays Unknown.
            if (authenticator instanceof AuthenticatorData) {
                if (((AuthenticatorData) authenticator).getInternalAuthenticator().isLocked()) {
                    // The first locked authenticator ends the scan, so one unlocked and one locked
                    // key give Locked in either order.
                    return IFidoSdk.LockStatus.Locked;
                }
                status = IFidoSdk.LockStatus.Unlocked;
            }
        }
        return status;
    }

    /** Unlocks the user on each authenticator of the comma separated AAIDs. */
    @Override
    public void unlock(String account, String idNamespace, String aaids) {
        // Each AAID is trimmed before lookup, so "a, b" finds "b". AAIDs with no AuthenticatorData
        // entry are passed over.
        for (String aaid : aaids.split(",")) {
            AuthenticatorBase authenticator = AuthenticatorRegistry.getInstance().getRecord(aaid.trim());
            if (authenticator instanceof AuthenticatorData) {
                try {
                    ((AuthenticatorData) authenticator).getInternalAuthenticator().unlock(account);
                } catch (Exception e) {
                    // A failure on one authenticator is only logged and the loop goes on with the
                    // rest, so the caller never sees an error.
                    SdkLogger.error("Unlock failed for AAID " + aaid + ": " + e.getMessage());
                }
            }
        }
    }
}
