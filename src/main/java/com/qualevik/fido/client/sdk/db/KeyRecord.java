/*
 * Holds one row of the keys table: key id, app id, AAID, username, creation time, key store type,
 * and unlock and re-enrol counters. As in CounterRecord, each counter can arrive as text. Its
 * getter parses that text into the int on first successful call and then discards it, so later
 * calls return the cached value.
 */
package com.qualevik.fido.client.sdk.db;

import com.qualevik.fido.client.sdk.log.SdkLogger;

import java.util.Date;

public class KeyRecord {

    private int id;
    private String keyId;
    private String appId;
    private Date createdDtm;
    private String username;
    private int unlockCounter;
    private int reenrolCounter;
    private String aaid;
    private String keyStoreType;

    /**
     * Pending raw counter values; while non-null, this text takes priority over the matching int
     * field the next time a getter runs.
     */
    private String unlockCounterText;
    private String reenrolCounterText;

    /**
     * Package-private, so only code in this package can assign the row id; the public constructor
     * leaves it at 0.
     */
    KeyRecord(int id) {
        this.id = id;
    }

    public KeyRecord() {
    }

    public int getId() {
        return id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getUnlockCounter() {
        // Example: text "3" yields 3 and clears the text. Unparseable text logs, throws
        // RuntimeException and stays set, so every later call throws too.
        if (unlockCounterText != null) {
            try {
                unlockCounter = Integer.parseInt(unlockCounterText);
            } catch (Exception e) {
                String message = "Failed to convert unlock counter to integer. Reason: " + e.getMessage();
                SdkLogger.error(message);
                throw new RuntimeException(message, e);
            }
            unlockCounterText = null;
        }
        return unlockCounter;
    }

    public int getReenrolCounter() {
        if (reenrolCounterText != null) {
            try {
                reenrolCounter = Integer.parseInt(reenrolCounterText);
            } catch (Exception e) {
                String message = "Failed to convert reenrol counter to integer. Reason: " + e.getMessage();
                SdkLogger.error(message);
                throw new RuntimeException(message, e);
            }
            reenrolCounterText = null;
        }
        return reenrolCounter;
    }

    public String getAaid() {
        return aaid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getKeyStoreType() {
        return keyStoreType;
    }

    public void setKeyStoreType(String keyStoreType) {
        this.keyStoreType = keyStoreType;
    }

    public Date getCreatedDtm() {
        return createdDtm;
    }

    public void setCreatedDtm(Date createdDtm) {
        this.createdDtm = createdDtm;
    }

    /**
     * Unlike in CounterRecord, this setter leaves any pending unlock counter text in place, so a
     * later getUnlockCounter parses that text and overwrites this value.
     */
    public void setUnlockCounter(int unlockCounter) {
        this.unlockCounter = unlockCounter;
    }

    public void setReenrolCounter(int reenrolCounter) {
        this.reenrolCounter = reenrolCounter;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    /**
     * Public here, unlike in CounterRecord, so code outside the package can supply counters as raw
     * text.
     */
    public void setUnlockCounterText(String unlockCounterText) {
        this.unlockCounterText = unlockCounterText;
    }

    public void setReenrolCounterText(String reenrolCounterText) {
        this.reenrolCounterText = reenrolCounterText;
    }
}
