/*
 * Read-only view of a stored key: AAID, key ID, creation time, account, and whether the key was
 * judged usable when the view was built.
 */
package com.qualevik.fido.client.sdk.state;

import java.util.Date;

public class Key {

    private String aaid;
    private String keyId;
    /**
     * Set once at construction and not refreshed if the keystore changes later.
     */
    private boolean valid;
    private Date createdTime;
    private String account;

    /**
     * Package-private, so only this package can create instances, as KeyManager.createKey does.
     */
    Key(String aaid, String keyId, Date createdTime, boolean valid, String account) {
        this.aaid = aaid;
        this.keyId = keyId;
        this.valid = valid;
        this.createdTime = createdTime;
        this.account = account;
    }

    public String getAaid() {
        return aaid;
    }

    public String getAccount() {
        return account;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public String getKeyId() {
        return keyId;
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public String toString() {
        return "AAID: " + aaid
                + ", Key ID: " + keyId
                + ", Created: " + createdTime
                + ", Valid: " + valid
                + ", Account: " + account;
    }
}
