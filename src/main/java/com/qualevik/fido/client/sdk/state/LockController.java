/*
 * Contract for reading an account's lock status and unlocking it for an AAID with an unlock
 * operation string.
 */
package com.qualevik.fido.client.sdk.state;

import com.qualevik.fido.client.sdk.core.IFidoSdk;

public interface LockController {

    IFidoSdk.LockStatus getLockStatus(String account);

    void unlock(String unlockOperation, String account, String aaid);
}
