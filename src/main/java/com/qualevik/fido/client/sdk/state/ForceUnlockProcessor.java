/*
 * Handles forceUnlock extensions by incrementing the matching key's unlock counter and writing the
 * record back, but only for AAIDs allowed in the current authentication.
 */
package com.qualevik.fido.client.sdk.state;

import com.qualevik.fido.client.sdk.authMan.AuthStatus;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.log.SdkLogger;

public class ForceUnlockProcessor extends ExtensionKeyProcessor {

    @Override
    protected void applyKey(KeyRecord keyRecord) {
        // For example, an unlock counter of 2 is stored as 3.
        keyRecord.setUnlockCounter(keyRecord.getUnlockCounter() + 1);
        SdkContext.getInstance().getStateStore().insert(keyRecord);
        SdkLogger.debug("Unlock counter updated.");
    }

    @Override
    protected boolean isApplicable(String aaid, final AuthStatus authStatus) {
        return ( authStatus.getAllowedAaids().contains(aaid) );
    }

    @Override
    protected String getExtensionName() {
        return "forceUnlock";
    }
}
