/*
 * Walks the AAID list, looks each AAID up in the AuthenticatorRegistry and asks its internal
 * authenticator to re-enroll the account. Nothing is returned, and errors reach only the log.
 */
package com.qualevik.fido.client.sdk.state;

import com.qualevik.fido.client.sdk.authMan.AuthenticatorBase;
import com.qualevik.fido.client.sdk.authMan.AuthenticatorData;
import com.qualevik.fido.client.sdk.discover.AuthenticatorRegistry;
import com.qualevik.fido.client.sdk.log.SdkLogger;

/**
 * Lets a user enrol again on the embedded authenticators named, keeping the user's keys.
 */
public class AuthenticatorReenroller implements KeyReenroller {

    /** Allows re-enrolment of the user on each authenticator of the comma separated AAIDs. */
    @Override
    public void reenrol(String account, String idNamespace, String aaids) {
        // Example: "A1, B2" splits into "A1" and " B2", and the lookup uses the trimmed "B2" while
        // the log message keeps the untrimmed text. A null aaids string throws
        // NullPointerException.
        for (String aaid : aaids.split(",")) {
            AuthenticatorBase authenticator = AuthenticatorRegistry.getInstance().getRecord(aaid.trim());
            // Only AuthenticatorData records have an internal authenticator. Other records, and
            // unknown AAIDs whose null lookup fails instanceof, are skipped without notice.
            if (authenticator instanceof AuthenticatorData) {
                try {
                    ((AuthenticatorData) authenticator).getInternalAuthenticator().reenroll(account);
                } catch (Exception e) {
                    // The failure is logged and the loop moves on, so one AAID cannot stop the
                    // others.
                    SdkLogger.error("Re-enrolment failed for AAID " + aaid + ": " + e.getMessage());
                }
            }
        }
    }
}
