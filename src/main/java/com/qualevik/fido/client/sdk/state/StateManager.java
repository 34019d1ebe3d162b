/*
 * Sets the stored unlock counters of keys back to zero, for one AAID or for all keys, and writes
 * the changes back through the shared StateStore.
 */
package com.qualevik.fido.client.sdk.state;

import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.db.KeyRecord;
import com.qualevik.fido.client.sdk.db.StateStore;

/**
 * Clears the failed attempt state of keys once the server accepted an authentication.
 */
public class StateManager {

    /**
     * Resets the unlock counters of the AAID's keys, or of all keys when the AAID is null.
     */
    public void reset(String aaid) {
        StateStore store = SdkContext.getInstance().getStateStore();
        // With no store or no records there is nothing to reset, and the call returns quietly.
        if (store == null) {
            return;
        }
        KeyRecord[] records = aaid == null ? store.findAll() : store.findByAaid(aaid);
        if (records == null) {
            return;
        }
        for (KeyRecord record : records) {
            // Only records with a nonzero counter are written, so keys already at zero cause no
            // store update.
            if (record.getUnlockCounter() != 0) {
                record.setUnlockCounter(0);
                store.update(record);
            }
        }
    }
}
