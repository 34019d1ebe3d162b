/*
 * Holds one row of the counters table: an AAID plus registration and signature counters. Rows read
 * from the database arrive as text through the package-private text setters. Each getter parses
 * its text into the int field on first call, then drops the text so later calls return the cached
 * int. The public int setters discard any pending text.
 */
package com.qualevik.fido.client.sdk.db;

import com.qualevik.fido.client.sdk.log.SdkLogger;

public class CounterRecord {

    private int id;
    private String aaid;
    private int registrationCounter;
    private int signatureCounter;

    // Raw text values read from the database, parsed into the counters on first access
    private String registrationCounterText;
    private String signatureCounterText;

    CounterRecord(int id) {
        this.id = id;
    }

    public CounterRecord() {
    }

    public int getId() {
        return id;
    }

    public String getAaid() {
        return aaid;
    }

    public int getRegistrationCounter() {
        if (registrationCounterText != null) {
            try {
                // Example: text "7" becomes 7 and the text is cleared. Text "abc" logs and throws
                // RuntimeException without clearing the text, so every later call throws again.
                // With no text, the stored int is returned, which is 0 on a new record.
                registrationCounter = Integer.parseInt(registrationCounterText);
            } catch (Exception e) {
                String message = "Failed to convert registration counter to integer. Reason: " + e.getMessage();
                SdkLogger.error(message);
                throw new RuntimeException(message, e);
            }
            registrationCounterText = null;
        }
        return registrationCounter;
    }

    public int getSignatureCounter() {
        if (signatureCounterText != null) {
            try {
                signatureCounter = Integer.parseInt(signatureCounterText);
            } catch (Exception e) {
                String message = "Failed to get convert signature counter to integer. Reason: " + e.getMessage();
                SdkLogger.error(message);
                throw new RuntimeException(message, e);
            }
            signatureCounterText = null;
        }
        return signatureCounter;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public void setRegistrationCounter(int registrationCounter) {
        this.registrationCounter = registrationCounter;
        // Clearing the text stops a pending database value from overwriting this int on the next
        // get.
        this.registrationCounterText = null;
    }

    public void setSignatureCounter(int signatureCounter) {
        this.signatureCounter = signatureCounter;
        this.signatureCounterText = null;
    }

    void setRegistrationCounterText(String registrationCounterText) {
        this.registrationCounterText = registrationCounterText;
    }

    void setSignatureCounterText(String signatureCounterText) {
        this.signatureCounterText = signatureCounterText;
    }
}
